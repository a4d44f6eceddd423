package unnamed;

import android.widget.Button;

import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.vanniktech.emoji.EmojiEditText;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

/**
 * Observers of the comment screen: 0 and 1 the loading flags (shared episode loader, comment view
 * model), 2 a loaded page of comments, 3 a message to show, 4 the answer to a posted comment.
 */
public final class CommentObserver implements Observer {
    public final PodcastCommentActivity activity;
    public final int kind;

    public CommentObserver(PodcastCommentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        PodcastCommentActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 1: {
                boolean loading = Boolean.TRUE.equals(value);
                if (kind == 1) {
                    activity.viewModel.isLoading = loading;
                }
                if (loading) {
                    activity.showLoading(com.elrinix.app.podcast.R.string.loading);
                } else {
                    activity.hideLoading();
                }
                return;
            }
            case 2: {
                CommentResultV2 result = (CommentResultV2) value;
                activity.isLoadingMore = false;
                activity.binding.srl.setRefreshing(false);
                activity.binding.btnSend.setEnabled(true);
                if (result == null) {
                    return;
                }
                if (result.getError() != null) {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, result.getError());
                    return;
                }
                // offset 0 is a fresh first page: it replaces the list; later pages append.
                if (result.getOffset() == null || result.getOffset() == 0) {
                    activity.comments.clear();
                    // What the user may do to the comments (delete, block) shows in each comment's menu.
                    activity.commentActions.clear();
                    if (result.getRights() != null) activity.commentActions.addAll(result.getRights());
                }
                if (result.getUserProfileMap() != null) {
                    activity.viewModel.userProfiles.putAll(result.getUserProfileMap());
                }
                if (result.getComments() != null) {
                    activity.comments.addAll(result.getComments());
                }
                activity.hasMoreComments = Boolean.TRUE.equals(result.getHasMore());
                activity.noMoreCommentsShown = true;
                activity.firstPage = false;
                activity.updateCommentList();
                return;
            }
            case 4: {
                // A posted comment: the box is emptied and the comments are read again from the first page.
                SendCommentResult result = (SendCommentResult) value;
                activity.binding.btnSend.setEnabled(true);
                if (result == null || result.getError() != null) {
                    if (result != null) AppUtils2.showToast(activity, Toast.LENGTH_SHORT, result.getError());
                    return;
                }
                activity.binding.etComments.setText("");
                // The reply is sent: the next comment is a top-level one again.
                activity.setReplyMode(false);
                activity.hasMoreComments = true;
                new CommentRunnable(activity, 0).run();
                return;
            }
            default:
                if (value != null) {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, value.toString());
                }
        }
    }
}
