/*
 * Scroll listener that pages the comment list of ManageCommentsActivity: each scroll checks the
 * activity's shared loading flags and, once the end is reached, asks the activity for the next
 * page.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;

public final class CommentsScrollListener extends RecyclerView.OnScrollListener {
    public final ManageCommentsActivity activity;

    public CommentsScrollListener(ManageCommentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // getLayoutManager returns null when no layout manager is set, and then the scroll is
        // ignored.
        if (linearLayoutManager != null) {
            ManageCommentsActivity activity = this.activity;
            // Load the next page once the last item becomes visible
            if (!activity.mBinding.swipeRefreshLayout.isRefreshing() && !activity.isLoadingMore && activity.hasMore && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1) {
                // The flag is raised before the load so later scroll events skip this branch until
                // the activity clears it; the offset is the count already held, e.g. 20 loaded
                // comments request from offset 20.
                activity.isLoadingMore = true;
                activity.loadComments(activity.comments.size());
            }
        }
    }
}
