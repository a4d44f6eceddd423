/*
 * Holds one process-wide observable boolean flag, starting as false, shared through a static
 * MutableLiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public abstract class LiveFlags {
    public static final MutableLiveData<Boolean> flag = new MutableLiveData<>(Boolean.valueOf(false));
}
