/*
 * A Runnable that forwards one DRM session event to a listener through static helpers on
 * EventDispatcher. The index picks the helper: 0 calls e, 1 calls a, and any other value calls b.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
    public final int index;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.index = i;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The index is fixed at construction, so one instance delivers the same helper call every
        // time it runs.
        switch (this.index) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e(this.dispatcher, this.listener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.a(this.dispatcher, this.listener);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.b(this.dispatcher, this.listener);
                return;
        }
    }
}
