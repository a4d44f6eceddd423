package unnamed;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

/**
 * Delayed work of the now-playing screen (PlayingActivityObserver posts it): kind 0 starts
 * playback, kind 1 loads the banner with the Google player unit the observer logged.
 */
public final class PlayerRunnable implements Runnable {
    public final PlayingActivity activity;
    public final int kind;

    public PlayerRunnable(PlayingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.startPlay();
            return;
        }
        activity.loadFacebookBanner(activity.getString(R.string.google_ads_banner_unit_id_player_top));
    }
}
