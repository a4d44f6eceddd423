/*
 * Handles the result of a login request for a LoginActivity. A failure logs the message and
 * reports it to the activity. A success may move on to topic selection or the home screen, and
 * then dismisses the activity's loading dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;

public final class LoginCallback extends ApiCallback {
    public final LoginActivity loginActivity;

    public LoginCallback(LoginActivity loginActivity, Context context) {
        super(context);
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onFailure(String str) {
        LogUtils.error("Login in failed:%s", str);
        this.loginActivity.onLoginFailed(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        TokenInfo tokenInfo = (TokenInfo) obj;
        LogUtils.debug("login success");
        // With skipRedirect set, no screen is started, but the dialog below is still dismissed.
        if (!this.loginActivity.skipRedirect) {
            String str = tokenInfo.getRedirectTo();
            // Users without chosen topics go to PodcastForYouActivity first; both targets receive
            // the token's redirect value under redirect_to.
            if (!this.loginActivity.topicsSelected) {
                Intent intent = new Intent(this.loginActivity, PodcastForYouActivity.class);
                intent.putExtra("from", "select_topics");
                intent.putExtra("redirect_to", str);
                AppUtils2.startActivityWithAnimation(this.loginActivity, intent);
            } else {
                Intent intent2 = new Intent(this.loginActivity, NewHomeActivity.class);
                // If a home screen is already in the task, the activities above it are closed
                // instead of stacking another on top.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("redirect_to", str);
                intent2.putExtra("query", (String) null);
                AppUtils2.startActivityWithAnimation(this.loginActivity, intent2);
            }
        }
        this.loginActivity.loadingDialog.dismiss();
    }
}
