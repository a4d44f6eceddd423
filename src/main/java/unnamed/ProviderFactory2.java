/*
 * Acts as a zero-argument factory whose product is fixed by the kind given at construction; each
 * invoke call builds a fresh instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;


import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Builds one value per kind; kinds 0-3, 11-13 and 27-28 create a new object on every invoke call.
 */
public final class ProviderFactory2 implements Function0 {
    public final int kind;

    public ProviderFactory2(int i) {
        kind = i;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StringBuilder();
            case 1:
                // The queue is bounded at 30 elements: once it is full, offer fails and put
                // blocks.
                return new LinkedBlockingQueue(30);
            case 2:
                return new LiveStatsRepository();
            case 3:
                return new UserProfileCache(0);
            case 11:
                // The handler is bound to the main looper, so any work posted through it runs on
                // the main thread.
                return new Handler(Looper.getMainLooper());
            case 12:
                return new CommentActions();
            case 13:
                return new CommentActions2();
            case 27:
                return new ConcurrentHashMap();
            case 28:
                return new ConcurrentHashMap();
            // Kind 27, kind 28 and every kind not listed all yield a new, empty ConcurrentHashMap.
            default:
                return new ConcurrentHashMap();
        }
    }
}
