/*
 * Carries user intents from a view to whoever observes them: the view calls notify, the value goes
 * into an event holder, and observers registered through observe are called within their owner's
 * lifecycle.
 */
package ltd.dolink.arch.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableEventData;
import androidx.lifecycle.MutableLiveData;

import ltd.dolink.arch.Intent;
import ltd.dolink.arch.Observer;
import ltd.dolink.arch.ViewIntent;

public class LiveViewIntent<INTENT extends Intent> implements ViewIntent<INTENT> {

    @NonNull
    private final MutableLiveData<INTENT> intent = new MutableEventData<>();

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<INTENT> observer) {
        intent.observe(owner, observer);
    }

    @NonNull
    LiveData<INTENT> intent() {
        return intent;
    }

    @MainThread
    public void notify(@NonNull INTENT value) {
        intent.setValue(value);
    }
}
