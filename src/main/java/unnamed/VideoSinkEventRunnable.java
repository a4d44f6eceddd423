/*
 * Delivers one VideoSink.Listener callback when run, picked by type: 0 reports a dropped frame, 1
 * the first rendered frame, and any other value a frame available for rendering.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkEventRunnable implements Runnable {
    public final int type;
    public final VideoSink.Listener listener;

    public VideoSinkEventRunnable(VideoSink.Listener listener, int i) {
        this.type = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int i = this.type;
        VideoSink.Listener listener = this.listener;
        switch (i) {
            case 0:
                listener.onFrameDropped();
                break;
            case 1:
                listener.onFirstFrameRendered();
                break;
            default:
                listener.onFrameAvailableForRendering();
                break;
        }
    }
}
