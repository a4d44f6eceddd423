/*
 * Runs a CallableTask that the constructor builds around the given Callable. run delegates to that
 * task. afterDone interrupts the task when wasInterrupted reports true. Both then drop the task
 * reference.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends FutureBase implements RunnableFuture {
    public volatile CallableTask task;

    @Override
    public final void afterDone() {
        if (wasInterrupted()) {
            InterruptibleWork interruptibleTask = task;
            if (interruptibleTask != null) {
                interruptibleTask.interruptTask();
            }
        }
        // Clearing the field releases the task and makes pendingToString fall back to the base
        // description.
        task = null;
    }

    @Override
    public final String pendingToString() {
        CallableTask interruptibleTask = task;
        if (interruptibleTask != null) {
            return "task=[" + interruptibleTask + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void run() {
        InterruptibleWork interruptibleTask = task;
        if (interruptibleTask != null) {
            interruptibleTask.run();
        }
        task = null;
    }

    public CallableFutureTask(Callable callable) {
        task = new CallableTask(this, callable);
    }
}
