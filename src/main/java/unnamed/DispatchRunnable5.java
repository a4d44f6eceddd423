/*
 * Defers one of two calls as a Runnable. Kind 0 calls CrashlyticsCore.e with the core, the time
 * and the string. Kind 1 calls EventDispatcher.j with the dispatcher, the object and the time. The
 * constructor used fixes kind.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DispatchRunnable5 implements Runnable {
    public final Object target;
    public final Object data;
    public final long time;
    public final int kind;

    public DispatchRunnable5(VideoRendererEventListener.EventDispatcher eventDispatcher, Object obj, long j) {
        this.kind = 1;
        this.target = eventDispatcher;
        this.data = obj;
        this.time = j;
    }

    public DispatchRunnable5(CrashlyticsCore crashlyticsCore, long j, String str) {
        this.kind = 0;
        this.target = crashlyticsCore;
        this.time = j;
        this.data = str;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the dispatcher branch, and data is cast to String only for
        // kind 0.
        switch (this.kind) {
            case 0:
                CrashlyticsCore.e((CrashlyticsCore)this.target, this.time, (String)this.data);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)this.target, this.data, this.time);
        }
    }
}
