/*
 * Android ViewModel that owns one LiveViewState and one LiveViewEffect and exposes them through
 * the arch ViewModel contract; subclasses publish new state with setState and one-off effects with
 * runEffect, both on the main thread, while state() and effect() hand subclasses read-only
 * streams.
 */
package ltd.dolink.arch.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.io.Closeable;

import ltd.dolink.arch.Effect;
import ltd.dolink.arch.Intent;
import ltd.dolink.arch.State;
import ltd.dolink.arch.ViewEffect;
import ltd.dolink.arch.ViewState;

public abstract class LiveViewModel<STATE extends State, EFFECT extends Effect, INTENT extends Intent> extends ViewModel implements ltd.dolink.arch.ViewModel<STATE, EFFECT, INTENT> {
    /**
     * These initializers run before any subclass field is set, so an override of
     * initializeViewState or initializeViewEffect must not read subclass fields.
     */
    @NonNull
    private final LiveViewState<STATE> viewState = initializeViewState();

    @NonNull
    private final LiveViewEffect<EFFECT> viewEffect = initializeViewEffect();

    public LiveViewModel() {
        super();
    }

    public LiveViewModel(@NonNull Closeable... closeables) {
        // The androidx ViewModel closes these when it is cleared.
        super(closeables);
    }

    @NonNull
    protected LiveViewState<STATE> initializeViewState() {
        return new LiveViewState<>();
    }

    @NonNull
    protected LiveViewEffect<EFFECT> initializeViewEffect() {
        return new LiveViewEffect<>();
    }

    @NonNull
    protected LiveData<STATE> state() {
        return viewState.state();
    }

    @NonNull
    protected LiveData<EFFECT> effect() {
        return viewEffect.effect();
    }

    @NonNull
    @Override
    public ViewState<STATE> viewState() {
        return viewState;
    }

    @NonNull
    @Override
    public ViewEffect<EFFECT> viewEffect() {
        return viewEffect;
    }

    @MainThread
    protected void setState(@NonNull STATE value) {
        viewState.notify(value);
    }

    @MainThread
    protected void runEffect(@NonNull EFFECT value) {
        viewEffect.notify(value);
    }
}
