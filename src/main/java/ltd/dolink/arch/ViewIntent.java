/*
 * Intent channel contract whose notify is public, so views can send intents to observing handlers.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface ViewIntent<INTENT extends Intent> {

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<INTENT> observer);

    void notify(@NonNull INTENT value);
}
