package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

/**
 * The answer to deleting or blocking a comment on the comments screen: on success the comment
 * leaves the list, an error is shown as a toast.
 */
public final class CommentDeleteCallback implements ObserverCallback {
    public final PodcastCommentActivity activity;
    public final String commentId;

    public CommentDeleteCallback(PodcastCommentActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onNext(Object obj) {
        CommonBean result = (CommonBean) obj;
        if (result != null && result.getError() != null) {
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, result.getError());
            return;
        }
        activity.removeComment(commentId);
    }

    @Override
    public void onError2(String errorMsg) {
        AppUtils2.showToastIfNotNull(activity, errorMsg);
    }
}
