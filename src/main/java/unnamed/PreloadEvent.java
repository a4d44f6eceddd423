/*
 * Forwards a preload notification about one media source holder to each listener that a
 * ListenerSet hands in. Type 0 calls BasePreloadManager.f, and any other type calls d. Each call
 * gets the holder and the listener cast to PreloadManagerListener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadEvent implements ListenerSet.Event {
    public final int type;
    public final BasePreloadManager.MediaSourceHolder holder;

    public PreloadEvent(BasePreloadManager.MediaSourceHolder holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.type;
        BasePreloadManager.MediaSourceHolder holder = this.holder;
        PreloadManagerListener listener = (PreloadManagerListener) obj;
        switch (i) {
            case 0:
                BasePreloadManager.f(holder, listener);
                return;
            default:
                BasePreloadManager.d(holder, listener);
                return;
        }
    }
}
