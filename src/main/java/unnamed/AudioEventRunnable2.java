/*
 * Wraps an audio renderer event dispatcher and its DecoderCounters in a Runnable, so the call can
 * run later on whatever thread executes it; run picks one of two static EventDispatcher helpers by
 * kind.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable2 implements Runnable {
    // Selects which dispatcher callback run() forwards to.
    public final int kind;
    public final DecoderCounters counters;
    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public AudioEventRunnable2(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        // Kind 0 calls c; every other value, not only 1, calls d.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c(this.dispatcher, this.counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.d(this.dispatcher, this.counters);
                return;
        }
    }
}
