/*
 * Hands tasks to a delegate Executor in the order they were queued, and can be paused. While
 * paused, tasks wait in the queue; resume hands the waiting tasks on in order.
 */
package unnamed;

import com.google.firebase.concurrent.PausableExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class PausableSerialExecutor implements PausableExecutor {
    public final Executor delegate;

    /**
     * Holds tasks that have not yet been passed to the delegate.
     */
    public final LinkedBlockingQueue queue;
    public volatile boolean paused;

    public PausableSerialExecutor(Executor delegate) {
        this.queue = new LinkedBlockingQueue();
        paused = false;
        this.delegate = delegate;
    }

    public final void drainQueue() {
        if (!paused) {
            Runnable next = (Runnable) queue.poll();
            while (next != null) {
                delegate.execute(next);
                // Paused is checked again after each task, so a pause stops draining between
                // tasks; for example, after pause, execute(A) and execute(B), resume passes A and
                // then B.
                if (!paused) {
                    next = (Runnable) queue.poll();
                } else {
                    next = null;
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // The task is queued before draining, so under a pause it waits rather than running.
        queue.offer(runnable);
        this.drainQueue();
    }

    @Override
    public final boolean isPaused() {

        return paused;
    }

    @Override
    public final void pause() {
        paused = true;
    }

    @Override
    public final void resume() {
        paused = false;
        this.drainQueue();
    }
}
