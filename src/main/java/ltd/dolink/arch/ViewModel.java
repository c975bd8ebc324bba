/*
 * Exposes the state and effect channels; INTENT is only a type parameter, since no intent channel
 * is returned.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;

public interface ViewModel<STATE extends State, EFFECT extends Effect, INTENT extends Intent> {

    @NonNull
    ViewState<STATE> viewState();

    @NonNull
    ViewEffect<EFFECT> viewEffect();
}
