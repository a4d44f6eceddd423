/*
 * LiveData that keeps only the first setValue and drops every later one; observers are wrapped
 * before they are registered.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends MutableLiveData {
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        super.observe(lifecycleOwner, new ObserverDelegateWrapper(new TaskFunction(0, this, observer), 0));
    }

    @Override
    public final void setValue(Object obj) {
        // compareAndSet flips the flag only once, so only the first of several racing calls
        // reaches super.setValue.
        if (this.valueSet.compareAndSet(false, true)) {
            super.setValue(obj);
        }
    }
}
