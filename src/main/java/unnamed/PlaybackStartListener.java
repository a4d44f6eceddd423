/*
 * Starts playback as soon as a MediaPlayer finishes preparing; kind 0 or 1, set by the chosen
 * constructor, leads to the same start call, and the PreviewPlayer argument is not kept.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public PlaybackStartListener() {
        kind = 1;
    }

    public PlaybackStartListener(PreviewPlayer player) {
        kind = 0;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (kind) {
            case 0:
                mp.start();
                return;
            default:
                mp.start();
                return;
        }
    }
}
