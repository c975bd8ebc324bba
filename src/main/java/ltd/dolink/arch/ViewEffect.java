/*
 * Abstract effect channel: views observe it under a lifecycle owner, while notify is only
 * reachable from subclasses and package code.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewEffect<EFFECT extends Effect> {

    public abstract void observe(@NonNull LifecycleOwner owner, @NonNull Observer<EFFECT> observer);

    protected abstract void notify(@NonNull EFFECT value);
}
