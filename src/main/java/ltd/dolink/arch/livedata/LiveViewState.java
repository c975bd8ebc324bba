/*
 * Holds a view's current state in a DistinctLiveData, filled by the ViewState base through notify
 * and read by views via observe or by this package via state().
 */
package ltd.dolink.arch.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import ltd.dolink.arch.Observer;
import ltd.dolink.arch.State;
import ltd.dolink.arch.ViewState;

/**
 * {@link ViewState} backed by a {@link DistinctLiveData}.
 */
public class LiveViewState<STATE extends State> extends ViewState<STATE> {

    @NonNull
    private final MutableLiveData<STATE> state;

    public LiveViewState() {
        state = new DistinctLiveData<>();
    }

    public LiveViewState(@NonNull STATE initialState) {
        // Rejects null eagerly with a NullPointerException, before the holder is built.
        Objects.requireNonNull(initialState);
        state = new DistinctLiveData<>(initialState);
    }

    @NonNull
    protected LiveData<STATE> state() {
        return state;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<STATE> observer) {
        state.observe(owner, observer);
    }

    @MainThread
    @Override
    protected void notify(@NonNull STATE state) {
        this.state.setValue(state);
    }
}
