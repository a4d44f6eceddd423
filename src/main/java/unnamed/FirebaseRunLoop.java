/*
 * Run loop for database work whose error handler logs the failure, posts the message and exception
 * to the app's main thread, then stops its executor.
 */
package unnamed;

import android.os.Handler;

import com.google.firebase.database.android.AndroidPlatform;
import com.google.firebase.database.core.utilities.DefaultRunLoop;
import com.google.firebase.database.logging.LogWrapper;

public final class FirebaseRunLoop extends DefaultRunLoop {
    public final AndroidPlatform platform;
    public final LogWrapper logger;

    public FirebaseRunLoop(AndroidPlatform platform, LogWrapper logger) {
        super();
        this.platform = platform;
        this.logger = logger;
    }

    @Override // com.google.firebase.database.core.utilities.DefaultRunLoop
    public final void handleException(Throwable exception) {
        String str = DefaultRunLoop.messageForException(exception);
        this.logger.error(str, exception);
        // A new Handler on the main looper makes the posted runnable run on the UI thread instead
        // of the worker.
        new Handler(this.platform.applicationContext.getMainLooper()).post(new MultiRunnable(1, str, false, exception));
        // shutdownNow stops any queued work once an error has reached this handler.
        getExecutorService().shutdownNow();
    }
}
