/*
 * Holds one shared HandlerExecutor that posts work to the main thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadExecutor {
    public static final HandlerExecutor mainHandlerExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
}
