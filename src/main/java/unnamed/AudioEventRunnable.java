/*
 * Defers passing an AudioTrackConfig to an ExoPlayer audio renderer EventDispatcher until run is
 * called, so the call can be posted as a Runnable.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {
    public final int mode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int mode) { this.mode = mode; this.dispatcher = dispatcher; this.config = config; }

    @Override
    public final void run(
    ) {
        // Mode 0 calls the static helper j; every nonzero mode calls g, and each gets the
        // dispatcher and config.
        if (this.mode != 0) {
            AudioRendererEventListener.EventDispatcher.g(this.dispatcher, this.config);
        } else {
            AudioRendererEventListener.EventDispatcher.j(this.dispatcher, this.config);
        }
    }
}
