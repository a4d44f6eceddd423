/*
 * Handles the outcome of unliking a comment in PodcastCommentActivity. A response is logged, a
 * failure is logged and shown as a short toast, and a toggle writes its boolean into the
 * activity's view model.
 */
package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

public final class UnlikeCommentCallback implements BooleanCallback, ObserverCallback {

    public final PodcastCommentActivity activity;

    @Override
    public void onNext(Object obj) {
        // The response must be a CommonBean, and its toString is what gets logged.
        Logger4.info("unlikeOneComment:responseInfo = ", ((CommonBean) obj).toString());
    }

    @Override
    public void onToggled(boolean z) {
        // The email-verified answer of ContextLoader: sendComment reads it from the view model.
        this.activity.viewModel.isLoggedIn = z;
    }

    @Override
    public void onError2(String str) {
        Logger4.info("unlikeOneComment:onFailure");
        AppUtils2.showToast(this.activity, Toast.LENGTH_SHORT, str);
    }

    public UnlikeCommentCallback(PodcastCommentActivity podcastCommentActivity) {
        this.activity = podcastCommentActivity;
    }
}
