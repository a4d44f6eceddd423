package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * A Media3 Player.Listener that only logs state changes and errors; it never changes playback.
 */
public final class VideoPlayerListener implements Player.Listener {
    public VideoPlayerListener() {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // state is the player's state constant, logged as a plain number.
        Logger4.debug(StringFormatter2.concat(state, "video player state changed: "));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Calling getClass() throws NullPointerException if the error is null, so this acts as a
        // null check.
        error.getClass();
        Logger4.debug("video player error: " + error);
    }
}
