/*
 * MutableLiveData that drops any setValue equal to the current value.
 */
package ltd.dolink.arch.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public class DistinctLiveData<T> extends MutableLiveData<T> {

    public DistinctLiveData() {
    }

    public DistinctLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        // isInitialized lets a first setValue(null) through on an empty instance, even though it
        // equals the null from getValue.
        if (!isInitialized() || !Objects.equals(getValue(), value)) {
            super.setValue(value);
        }
    }
}
