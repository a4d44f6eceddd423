/*
 * Runs tasks one at a time on the caller's thread. The first execute runs its task directly. Tasks
 * submitted while one is running, including from inside it, are queued and run in FIFO order
 * before the flag is cleared.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor2 implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor2.class.getName());
    public ArrayDeque queue;
    public boolean running;

    @Override
    public void execute(Runnable runnable) {
        AppUtils.checkNotNullWithMessage(runnable, "'task' must not be null.");

        if (!running) {
            running = true;
            try {
                runnable.run();
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Exception while executing runnable " + runnable, t);
            } finally {
                // Draining before clearing running makes tasks added during the drain join the
                // queue instead of running nested.
                if (queue != null) {
                    drainQueue();
                }
                running = false;
            }
            return;
        }
        ArrayDeque queue = this.queue;
        if (queue == null) {
            // Created lazily, only when a task arrives while another is running.
            queue = new ArrayDeque(4);
            this.queue = queue;
        }
        queue.add(runnable);
    }

    public void drainQueue() {
        while (true) {
            Runnable next = (Runnable) queue.poll();
            if (next == null) {
                break;
            }
            try {
                next.run();
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Exception while executing runnable " + next, t);
            }
        }
    }
}
