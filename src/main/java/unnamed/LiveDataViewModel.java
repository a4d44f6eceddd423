/*
 * View model holding a MutableLiveData and a NetworkErrorHandler constructed with this view model.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataViewModel extends ViewModelBase {
    public final MutableLiveData liveData = new MutableLiveData();
    public final NetworkErrorHandler observer = new NetworkErrorHandler(this);
}
