/*
 * Runs a Runnable as a Callable for an executor and tracks the executor's Future in its own atomic
 * reference, so dispose can cancel it. The reference starts as null and holds the scheduled Future
 * once setFuture stores it. It becomes DONE when call finishes, or CANCELLED on dispose. setFuture
 * and dispose compare-and-set against these two sentinels by identity.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableFutureTask extends AtomicReference implements Callable, Disposable {
    // Sentinel futures marking a task that has finished running or has been disposed
    public static final FutureTask DONE;
    public static final FutureTask CANCELLED;
    public final Runnable runnable;
    public Thread runner;

    static {
        Runnable emptyRunnable = Functions.EMPTY_RUNNABLE;
        DONE = new FutureTask<>(emptyRunnable, null);
        CANCELLED = new FutureTask<>(emptyRunnable, null);
    }

    // Stores the scheduled future unless the task has already finished or been disposed
    public final void setFuture(Future future) {
        Future future2 = (Future) get();
        if (future2 != DONE) {
            if (future2 == CANCELLED) {
                // Disposed before the future arrived: cancel it, interrupting only when a thread
                // other than the one running the task calls this.
                future.cancel(this.runner != Thread.currentThread());
            } else if (!compareAndSet(future2, future)) {
                // The compare-and-set lost a race with call or dispose, so retry against the new
                // state.
                setFuture(future);
            }
        }
    }

    public final Object call() {
        FutureTask futureTask = DONE;
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
        } finally {
            // Set in finally so that a throwing runnable still ends in DONE.
            lazySet(futureTask);
            this.runner = null;
        }
        return null;
    }

    public final void dispose() {
        Future future = (Future) get();
        if (future != DONE) {
            FutureTask futureTask = CANCELLED;
            if (future != futureTask && compareAndSet(future, futureTask) && future != null) {
                future.cancel(this.runner != Thread.currentThread());
            }
        }
    }

    public DisposableFutureTask(Runnable runnable2) {
        this.runnable = runnable2;
    }
}
