package unnamed;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;

/**
 * Observer of the my-live task list (kind 4): hands the tasks to the adapter (the same list the
 * view model holds) and ends or completes its load-more; an error is shown as a toast.
 */
public final class ConsumerCallback2 implements Observer {
    public final int kind;
    public final MyLiveListActivity activity;

    public ConsumerCallback2(MyLiveListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MyLiveListResult result = (MyLiveListResult) obj;
        MyLiveListActivity activity = this.activity;
        if (result == null) {
            return;
        }
        if (result.getError() != null) {
            AppUtils2.showToastIfNotNull(activity, result.getError());
            activity.adapter.loadMoreFail();
            return;
        }
        activity.adapter.setNewData(result.getTasks());
        if (Boolean.TRUE.equals(result.getHasMore())) {
            activity.adapter.loadMoreComplete();
        } else {
            activity.adapter.loadMoreEnd();
        }
    }
}
