package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

/**
 * Delayed work of the now-playing screen (PlayingActivityObserver posts it): kind 0 starts
 * playback of the shown episode unless the session already holds it (as a play request keeps the
 * current song: playEpisodeCoroutine), so the queue it plays stays; kind 1 loads the banner with
 * the Google player unit the observer logged.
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
            // The session's episode: its controller's metadata, or the app's mirror of it (MediaSessionCallback:
            // onMetadataChanged), which lags a new request while its artwork loads.
            Object shown = MediaPlaybackManager.mediaIdLiveData.getValue();
            MediaMetadataCompat mirrored = shown instanceof MediaMetadataCompat ? (MediaMetadataCompat) shown : null;
            MediaMetadataCompat current = activity.mediaController != null ? activity.mediaController.getMetadata() : null;
            String id = activity.episode != null ? activity.episode.getId() : null;
            boolean held = id != null && (current != null ? id.equals(current.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                    : (mirrored != null && id.equals(mirrored.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))));
            if (!held) {
                activity.startPlay();
            }
            return;
        }
        activity.loadFacebookBanner(activity.getString(R.string.google_ads_banner_unit_id_player_top));
    }
}
