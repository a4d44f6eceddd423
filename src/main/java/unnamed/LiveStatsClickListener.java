package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveStatsActivityV2;

/**
 * Clicks of the live stats screen, by kind: 0 the achievement card, 1 the host level entry, 2 the
 * fan club entry, 3 the achievement entry, 4 the listeners, 5 the love count, 6 the level title,
 * 7 and 8 the empty view's two actions (start a live show, learn more).
 */
public final class LiveStatsClickListener implements View.OnClickListener {
    public final LiveStatsActivityV2 activity;
    public final int kind;

    public LiveStatsClickListener(LiveStatsActivityV2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            case 6:
                // Host level and its gold/silver title are explained on the monthly level page.
                activity.openMonthLevelFaq();
                return;
            case 2: {
                // The host's own fan club.
                UserProfileInfo info = activity.vm.profileInfo.getValue();
                UserProfile profile = info != null ? info.getUser_profile() : null;
                DataTypeHolder.openActivateFansClub(activity, activity.pendingTitle,
                        profile != null ? profile.getId() : 0, profile != null ? profile.getId_tag() : null);
                return;
            }
            case 5:
                activity.engagementFaq(view);
                return;
            case 7:
                activity.showCreateLiveDialog();
                return;
            default: {
                // Achievements, listeners and "learn more" are explained in the live FAQ.
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("url", activity.getString(R.string.live_faq_s_url));
                intent.putExtra("title", R.string.faq);
                activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
            }
        }
    }
}
