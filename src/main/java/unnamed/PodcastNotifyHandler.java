/*
 * Handles two things for PodcastNotificationSettingsActivity. As an Action1 it is an error handler
 * that logs the throwable and hides the loading view, and both kinds do exactly the same. As a
 * result mapper it reads the saved new-episode notification switch for one podcast and returns it,
 * together with the podcast, in a PodcastSwitchData.
 */
package unnamed;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;

public final class PodcastNotifyHandler implements Action1, ActivityResultHandler {
    public final int kind;
    public final PodcastNotificationSettingsActivity activity;

    public PodcastNotifyHandler(PodcastNotificationSettingsActivity podcastNotificationSettingsActivity, int i) {
        this.kind = i;
        this.activity = podcastNotificationSettingsActivity;
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                PodcastNotificationSettingsActivity podcastNotificationSettingsActivity = this.activity;
                Logger4.d("throwable = %s", th);
                View view = podcastNotificationSettingsActivity.pbLoading;
                // pbLoading is a late-initialized view; reaching this before it is set throws
                // UninitializedPropertyAccessException.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
                    // Not reached, since the call above always throws.
                    throw null;
                }
            default:
                Throwable th2 = (Throwable) obj;
                PodcastNotificationSettingsActivity podcastNotificationSettingsActivity2 = this.activity;
                Logger4.d("throwable = %s", th2);
                View view2 = podcastNotificationSettingsActivity2.pbLoading;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
                    throw null;
                }
        }
    }

    @Override
    public Object callForResult(Object obj) {
        Podcast podcast = (Podcast) obj;
        Logger4.d("io operation load============");
        // One key per podcast id, so each podcast keeps its own switch.
        String key = StringFormatter2.concat("new_episode_notification_switch_", podcast.getId());
        PodcastNotificationSettingsActivity podcastNotificationSettingsActivity = this.activity;
        // newEpisodeNotifyDefault is passed as the fallback value for a podcast whose switch has
        // not been saved.
        boolean z = TokenStorage.getBoolean2(podcastNotificationSettingsActivity, key, podcastNotificationSettingsActivity.newEpisodeNotifyDefault);
        final PodcastSwitchData podcastSwitchData = new PodcastSwitchData();
        podcastSwitchData.podcast = podcast;
        podcastSwitchData.enabled = z;
        return podcastSwitchData;
    }
}
