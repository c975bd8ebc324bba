/*
 * Relays one-off effects to lifecycle-bound observers: the ViewEffect base calls notify, which
 * stores each effect in an event holder, and views subscribe through observe for as long as their
 * LifecycleOwner allows.
 */
package ltd.dolink.arch.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableEventData;
import androidx.lifecycle.MutableLiveData;

import ltd.dolink.arch.Effect;
import ltd.dolink.arch.Observer;
import ltd.dolink.arch.ViewEffect;

/**
 * {@link ViewEffect} backed by a {@link MutableEventData}.
 *
 * @param <EFFECT> view-specific one-off events
 * @see Observer
 */
public class LiveViewEffect<EFFECT extends Effect> extends ViewEffect<EFFECT> {

    @NonNull
    private final MutableLiveData<EFFECT> effect = new MutableEventData<>();

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<EFFECT> observer) {
        effect.observe(owner, observer);
    }

    @NonNull
    LiveData<EFFECT> effect() {
        return effect;
    }

    @MainThread
    @Override
    protected void notify(@NonNull EFFECT value) {
        // LiveData.setValue throws when called off the main thread, so an effect produced on a
        // worker thread must be switched to the main thread first.
        effect.setValue(value);
    }
}
