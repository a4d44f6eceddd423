/*
 * Supplies player-related builder objects built around one shared bandwidth meter, choosing the
 * factory by kind.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class PreloadPlayerProvider implements ObjectSupplier {
    public final int kind;
    public final BandwidthMeter meter;

    public PreloadPlayerProvider(BandwidthMeter bandwidthMeter, int i) {
        this.kind = i;
        this.meter = bandwidthMeter;
    }

    @Override // unnamed.ObjectSupplier
    public final Object get() {
        int i = this.kind;
        BandwidthMeter bandwidthMeter = this.meter;
        // Kind 0 goes to DefaultPreloadManager.Builder, and kind 1 and every other value go to
        // ExoPlayer.Builder. Each get call invokes the factory again rather than caching a result.
        switch (i) {
            case 0:
                return DefaultPreloadManager.Builder.b(bandwidthMeter);
            case 1:
                return ExoPlayer.Builder.t(bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(bandwidthMeter);
        }
    }
}
