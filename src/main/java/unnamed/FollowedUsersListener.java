/*
 * Handles the followed-users list screen: pull to refresh, load more, taps on rows and taps on the
 * follow button. Every handler works through the activity's adapter and view model, and paging
 * uses the number of loaded items as the next offset. Item positions are looked up in the
 * activity's mAdapter, not in the adapter passed to the callback.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

/**
 * 点击列表单元项、刷新列表与加载更多 监听器类型
 */
public final class FollowedUsersListener implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @NonNull
    public final FollowedUsersListActivity activity;

    public FollowedUsersListener(@NonNull FollowedUsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Logger.debug("on refresh listener");

        // A refresh always starts again from offset 0.
        activity.getViewModel().refreshPage(0);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        int vid = view.getId();

        // Only clicks on the follow button are handled; clicks on any other child view do nothing.
        if (vid == R.id.ccbFollow) {

            FollowedUsersListActivity theActivity = this.activity;
            BaseQuickAdapter itsAdapter = theActivity.mAdapter;
            // The adapter's items must be UserProfile objects, or this cast throws
            // ClassCastException.
            UserProfile profile = (UserProfile) itsAdapter.getItem(position);

            Logger.debug("child click listener: position = " + position + "， profile = " + profile);

            FollowerListViewModel viewModel = theActivity.getViewModel();
            viewModel.fetchProfile(theActivity, profile);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        FollowedUsersListActivity theActivity = this.activity;
        BaseQuickAdapter itsAdapter = theActivity.mAdapter;

        Logger.debug(StringConcat.ofInt(itsAdapter.getData().size(), "on load more listener: offset = "));

        FollowerListViewModel viewModel = theActivity.getViewModel();

        // The number of rows already loaded is the next offset; with 20 rows shown, the next page
        // is asked for from offset 20.
        viewModel.refreshPage(theActivity.mAdapter.getData().size());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        FollowedUsersListActivity theActivity = this.activity;
        BaseQuickAdapter itsAdapter = theActivity.mAdapter;
        UserProfile profile = (UserProfile) itsAdapter.getItem(position);

        // Opens the podcaster center with both the profile's id and its id_tag.
        PodcasterCenterActivity.start(theActivity, profile.getId(), profile.getId_tag());
    }
}
