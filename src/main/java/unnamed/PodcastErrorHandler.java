/*
 * Runs as a finishing action of the per-podcast switch load on PodcastNotificationSettingsActivity
 * and hides the loading indicator.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;

import rx.functions.Action0;

/** The end of the per-podcast switch load: the progress bar goes. */
public final class PodcastErrorHandler implements Action0 {
    public final PodcastNotificationSettingsActivity activity;
    public final int kind;

    public PodcastErrorHandler(PodcastNotificationSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call() {
        // When the screen has no progress bar view, the hide is skipped.
        if (activity.pbLoading != null) {
            activity.pbLoading.setVisibility(View.GONE);
        }
    }
}
