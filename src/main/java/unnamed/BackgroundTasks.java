package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Launches the live room's small state tasks. They set LiveData values, so they run on the main
 * thread, after the caller returns, in the order they were launched.
 */
public final class BackgroundTasks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundTasks() {
    }

    public static void launch(Runnable task) {
        MAIN.post(task);
    }
}
