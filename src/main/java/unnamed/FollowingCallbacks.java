package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * The following tab's load steps. load() (kind 3) reads the chosen folder's podcasts in the stored order;
 * as a callback, 4 shows them and 5 logs a failed read, 0 reloads the list after the network sync
 * and 1 logs a failed sync, 6 keeps the first live show of a followed host.
 */
public final class FollowingCallbacks implements Action1<Object> {
    public final FollowingPdcFragment fragment;
    public final int kind;

    public FollowingCallbacks(FollowingPdcFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** Runs on io: the chosen folder's followed podcasts in the stored order, as FollowingFolderViewModel.loadData reads them. */
    public List load(Object ignored) {
        return fragment.getViewModel().loadData().getPodcasts();
    }

    @Override
    public void call(Object value) {
        switch (kind) {
            case 0:
                hideLoading();
                fragment.loadFollowing();
                return;
            case 1:
                hideLoading();
                Logger.d("following list update error:%s", value);
                return;
            case 4:
                hideLoading();
                fragment.podcasts.clear();
                if (value != null) {
                    fragment.podcasts.addAll((List) value);
                }
                fragment.refreshList();
                return;
            case 5:
                hideLoading();
                Logger.d("refresh following list error:%s", value);
                return;
            default: {
                // A null result or an error leaves liveTask as it was; only the first show is kept.
                LiveTaskListResult result = (LiveTaskListResult) value;
                if (result != null && result.getError() == null) {
                    List<LiveTask> tasks = result.getLiveTasks();
                    fragment.liveTask = tasks != null && !tasks.isEmpty() ? tasks.get(0) : null;
                }
            }
        }
    }

    private void hideLoading() {
        if (fragment.binding != null) {
            ((ProgressBar) fragment.binding.miniPlayerOrLoading).setVisibility(View.GONE);
        }
    }
}
