package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The batch screen's view-model observers: kind 0 redraws the episode list and the title, 1 shows
 * or hides the loading dialog, 2 shows a message as a toast.
 */
public final class BatchObserverCallback implements Function1 {
    public final BatchOperateEpisodesActivity activity;
    public final int kind;

    public BatchObserverCallback(BatchOperateEpisodesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.adapter.notifyDataSetChanged();
                activity.updateTitle();
                break;
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    activity.showLoading(R.string.loading);
                } else {
                    activity.hideLoading();
                }
                break;
            default:
                if (value != null) {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, (String) value);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
