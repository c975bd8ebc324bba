/*
 * Wraps each observer so it skips the value already held at registration: the version is read
 * once, and values pass only after it changes.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

/**
 * Observers get only the values set after they registered. In this package for getVersion().
 */
public class MutableEventData<T> extends MutableLiveData<T> {

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int registered = getVersion();
        super.observe(owner, value -> {
            if (getVersion() != registered) {
                observer.onChanged(value);
            }
        });
    }
}
