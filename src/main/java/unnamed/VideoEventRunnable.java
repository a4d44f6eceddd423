/*
 * Runnable that delivers one of two video renderer events through the dispatcher's static helpers.
 * The constructor that was used decides which event is sent.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int eventType;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;
    public final int eventIndex;
    public final long elapsedMs;

    /**
     * Parameter order picks the event: an int followed by a long gives type 0.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int eventIndex, long elapsedMs) {
        eventType = 0;
        this.eventDispatcher = eventDispatcher;
        this.eventIndex = eventIndex;
        this.elapsedMs = elapsedMs;
    }

    /**
     * A long followed by an int gives type 1. Both constructors store the same two values.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long elapsedMs, int eventIndex) {
        eventType = 1;
        this.eventDispatcher = eventDispatcher;
        this.elapsedMs = elapsedMs;
        this.eventIndex = eventIndex;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                VideoRendererEventListener.EventDispatcher.c(eventDispatcher, eventIndex, elapsedMs);
                break;
            default:
                VideoRendererEventListener.EventDispatcher.g(eventDispatcher, eventIndex, elapsedMs);
                break;
        }
    }
}
