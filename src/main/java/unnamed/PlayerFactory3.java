/*
 * Supplies an object built from a media source factory by one of three ExoPlayer.Builder helpers:
 * j for mode 0, p for mode 1, and c for any other value.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlayerFactory3 implements ObjectSupplier {
    public final int mode;
    public final MediaSource.Factory mediaSourceFactory;

    public PlayerFactory3(MediaSource.Factory factory, int i) {
        this.mode = i;
        this.mediaSourceFactory = factory;
    }

    @Override
    public final Object get() {
        // Any mode other than 0 or 1 goes to the c helper.
        switch (this.mode) {
            case 0:
                return ExoPlayer.Builder.j(this.mediaSourceFactory);
            case 1:
                return ExoPlayer.Builder.p(this.mediaSourceFactory);
            default:
                return ExoPlayer.Builder.c(this.mediaSourceFactory);
        }
    }
}
