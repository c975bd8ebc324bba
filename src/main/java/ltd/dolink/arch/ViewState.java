/*
 * Abstract state channel: views observe it under a lifecycle owner, while notify is only reachable
 * from subclasses and package code.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewState<STATE extends State> {

    public abstract void observe(@NonNull LifecycleOwner owner, @NonNull Observer<STATE> observer);

    protected abstract void notify(@NonNull STATE value);
}
