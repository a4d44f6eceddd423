package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

/**
 * Handles the result of liking a comment on the comment screen: success is only logged, and failure shows a toast.
 */
public final class LikeCommentCallback implements ObserverCallback {
    public final PodcastCommentActivity activity;

    public LikeCommentCallback(PodcastCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        Logger4.info("likeOneComment:responseInfo = ", ((CommonBean) obj).toString());
    }

    @Override
    public void onError2(String str) {
        Logger4.info("likeOneComment:onFailure");
        AppUtils2.showToast(this.activity, Toast.LENGTH_SHORT, str);
    }
}
