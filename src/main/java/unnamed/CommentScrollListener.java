/*
 * Drives paging for the podcast comment list: on each scroll it checks whether the last item is
 * visible, and if the activity is not refreshing, is not already loading and still has more
 * comments, it marks loading and asks the activity for the next page, computing the offset from
 * the activity's current comment result.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

public final class CommentScrollListener extends RecyclerView.OnScrollListener {
   public final PodcastCommentActivity activity;

   public CommentScrollListener(PodcastCommentActivity activity) {
      this.activity = activity;
   }

   // Requests the next page (offset + 20) once the last item is visible and no load is running.
   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
      // With no layout manager attached, there are no positions to compare, so nothing loads.
      if (layoutManager == null) {
         return;
      }

      PodcastCommentActivity activity = this.activity;
      if (!activity.binding.srl.isRefreshing() && !activity.isLoadingMore && activity.hasMoreComments
              && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
         // Set before the request so later scroll events at the bottom are ignored until the flag
         // is cleared again.
         activity.isLoadingMore = true;
         LiveData commentResult = activity.viewModel.commentsData;
         int offset = 0;
         if (commentResult.getValue() != null) {
            Integer currentOffset = ((CommentResultV2)commentResult.getValue()).getOffset();
            if (currentOffset != null) {
               offset = currentOffset;
            }

            // Example: a stored offset of 40 gives 60, and a result with a null offset gives 20,
            // while no result at all leaves 0, the first page.
            offset += 20;
         }

         activity.loadComments(offset);
      }

   }
}
