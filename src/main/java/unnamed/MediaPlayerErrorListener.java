/*
 * Logs the MediaPlayer error codes and returns false, which leaves the error unhandled, so the
 * player goes on to call its completion listener.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        LogUtils.debug("on error: what = %d, extra = %d", what, extra);
        return false;
    }
}
