/*
 * When run, clears the helper's scheduled-retry field before running the wrapped task, so the
 * helper no longer holds this retry while the task runs.
 */
package unnamed;

import com.google.firebase.database.connection.util.RetryHelper;

public final class RetryRunnable implements Runnable {
    public final Runnable task;
    public final RetryHelper helper;

    public RetryRunnable(RetryHelper retryHelper, Runnable runnable) {
        this.helper = retryHelper;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.helper.scheduledRetry = null;
        this.task.run();
    }
}
