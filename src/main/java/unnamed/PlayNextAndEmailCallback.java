/*
 * Two result callbacks bound to a Context, with the variant picking the behaviour. Variant 0 takes
 * an episode id, sends a play-next command through MediaPlaybackManager, shows a toast and logs an
 * analytics event. Any other variant takes the CommonBean from a resend-email request and shows a
 * toast for network failure, success or the server error.
 */
package unnamed;

import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.customized.HotEpisodesGroup;

public final class PlayNextAndEmailCallback implements Function1 {
    public final int variant;
    public final Context context;

    public PlayNextAndEmailCallback(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (variant) {
            case 0: {
                String it = (String) obj;
                Bundle bundle = new Bundle();
                // The episode id travels under the key episode_id in the bundle, so the receiver
                // of the play_at_next command must read that same key.
                bundle.putString("episode_id", it);
                MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.audioplayer.play_at_next", bundle, null);
                AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.episode_play_next_str));
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                // Analytics is held in a static field that may still be null, and in that case the
                // event is skipped while the command and toast still go through.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_play_next", null);
                }
                return unit;
            }
            default: {
                CommonBean bean = (CommonBean) obj;
                Logger4.debug("req resend email = " + bean);
                // A null bean is treated as a network failure. A bean with a null error means
                // success, and any other bean shows its error text.
                if (bean != null) {
                    if (bean.getError() == null) {
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.email_resend_success));
                    } else {
                        AppUtils2.showToastIfNotNull(context, bean.getError());
                    }
                } else {
                    AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.network_error_try_again));
                }
                return unit;
            }
        }
    }
}
