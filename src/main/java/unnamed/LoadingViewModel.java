/*
 * Starts a background load for one item inside the view model's own coroutine scope, so the work
 * is cancelled when the view model is cleared.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class LoadingViewModel extends AndroidViewModelBase
{
    public final FanClubHelper executor = new FanClubHelper(22);
    public final MutableLiveData resultLiveData = new MutableLiveData<>();

    public LoadingViewModel(final Application app) {
        super(app);
    }

    /**
     * Static, so it takes the view model explicitly; the item id and the view model are captured
     * by the suspend lambda that runs the load.
     */
    public static void launchLoad(final LoadingViewModel self, final int itemId) {
        TaskUtils.launch(ViewModelKt.getViewModelScope(self), null, null, (scope, continuation) -> new MultiActionSuspendLambda(6, itemId, null, self).run(continuation), 3);
    }
}
