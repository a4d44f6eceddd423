/*
 * Adds up bytes read for one window of a DownloadTask and cancels that window when a limit is
 * crossed. Each onTimeout call adds the new count to totalRead under the task's lock. It forwards
 * only the growth beyond lastReported to the shared AtomicLong counter. It marks the window
 * cancelled when totalRead exceeds limit or the shared sum exceeds threshold. The resulting
 * cancellation runs after the lock is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class WindowUpdateListener extends AppUtils3 {

    public long totalRead;
    public final DownloadTask connection;
    public final ResultSlot window;

    public WindowUpdateListener(DownloadTask connection, ResultSlot window) {
        this.connection = connection;
        this.window = window;
    }

    @Override
    public final void onTimeout(long bytesReadSinceLastReport) {
        DownloadTask task;
        CancellationTask cancellation;
        // The error is checked once without the lock as a quick exit, then again inside it because
        // it may have changed meanwhile.
        if (connection.reporter.error == null) {
            Object lock = connection.lock;
            synchronized (lock) {
                if (connection.reporter.error != null || window.done) {
                    return;
                }
                totalRead += bytesReadSinceLastReport;
                // No growth since the last report means nothing is forwarded to the counter.
                if (totalRead <= connection.lastReported) {
                    return;
                }
                if (totalRead > connection.limit) {
                    window.cancelled = true;
                } else {
                    // Only the growth is forwarded: with lastReported 500 and totalRead 800, the
                    // counter gains 300.
                    long sumWindowRead = ((AtomicLong) connection.counter.value).addAndGet(totalRead - connection.lastReported);
                    task = connection;
                    task.lastReported = totalRead;
                    if (sumWindowRead > task.threshold) {
                        window.cancelled = true;
                    }
                }
                cancellation = window.cancelled ? connection.createCancellation(window) : null;
            }
            // The cancellation runs outside the synchronized block, so the task's lock is not held
            // while it executes.
            if (cancellation != null) {
                cancellation.run();
            }
        }
    }
}
