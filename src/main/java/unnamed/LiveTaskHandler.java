/*
 * Writes a network result into a LiveTaskViewModel: switchingField 0 stores a task list, and any
 * other value applies the result of a follow toggle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

public final class LiveTaskHandler implements Function1 {
    public final int switchingField;
    public final LiveTaskViewModel delegate;

    public LiveTaskHandler(LiveTaskViewModel podcastViewModel, int i) {
        this.switchingField = i;
        this.delegate = podcastViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.switchingField;
        Unit unit = Unit.INSTANCE;
        LiveTaskViewModel podcastViewModel = this.delegate;
        switch (i) {
            case 0:
                LiveTaskListResult liveTaskListResult = (LiveTaskListResult) value;
                podcastViewModel.liveTaskList.setValue(liveTaskListResult);
                return unit;
            default:
                MutableLiveData mutableLiveData = podcastViewModel.followState;
                CommonBean commonBean = (CommonBean) value;
                // Only a non-null result without an error flips followState, with null read as
                // false. False or null becomes true and shows the following toast; true becomes
                // false silently.
                if (commonBean != null && commonBean.getError() == null) {
                    Boolean bool = (Boolean) mutableLiveData.getValue();
                    mutableLiveData.setValue(Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
                    if (Intrinsics.areEqual(mutableLiveData.getValue(), Boolean.TRUE)) {
                        AppUtils2.toastStringRes(R.string.following, podcastViewModel.getApplication());
                    }
                }
                // Reached on every outcome, so a failed or null result still resets the loading
                // flag.
                podcastViewModel.getFollowLoading().setValue(Boolean.FALSE);
                return unit;
        }
    }
}
