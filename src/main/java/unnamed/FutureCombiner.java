/*
 * Combines a group of input futures and runs one callback task after every input has finished. The
 * constructor sets a remaining count to the number of inputs, and collectValues decrements it once
 * per finished input. The call that takes the count to zero runs the collector task. Completion
 * also drops the input list, and if the combined result ends cancelled, afterDone cancels each
 * input in turn.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;

public final class FutureCombiner extends AggregateFuture {
    public static final FutureLogger LOGGER;
    public FutureCollection futures;

    public FutureCallbackTask collectorTask;

    public FutureCombiner(FutureList futures, TaskCallable callable) {
        this.seenExceptions = null;
        // Example: three inputs start the count at 3, completions take it to 2, 1 and then 0, and
        // only that last call runs the collector.
        this.remaining = futures.size();

        this.futures = futures;
        this.collectorTask = new FutureCallbackTask(this, callable);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        Objects.requireNonNull(this.futures);
        // With no inputs nothing would ever decrement the count, so the collector runs at once,
        // inside the constructor. A RejectedExecutionException from it becomes the task's
        // exception instead of escaping.
        if (this.futures.isEmpty()) {
            FutureCallbackTask task = this.collectorTask;
            if (task != null) {
                try {
                    task.run();
                } catch (RejectedExecutionException e) {
                    task.futureRef.setException(e);
                }
            }

        } else {
            // One listener object is shared by every pending input and runs through
            // DirectExecutor.
            IndexedListener futureListener = new IndexedListener(3, this, null);
            Iterator iterator = this.futures.unmodifiableIterator();

            while (iterator.hasNext()) {
                ListenableFuture future = (ListenableFuture) iterator.next();
                // Inputs that are already done are counted right away, and passing null skips the
                // result-inspection loop in collectValues.
                if (future.isDone()) {
                    this.collectValues((FutureCollection) null);
                } else {
                    future.addListener(futureListener, executor);
                }
            }
        }
    }

    @Override
    public final void afterDone() {
        FutureCollection futures = this.futures;
        this.futures = null;
        this.collectorTask = null;
        if ((value instanceof CancelledValue) & futures != null) {
            // Inputs are cancelled with interruption only when the combined future itself was
            // interrupted.
            boolean mayInterruptIfRunning = this.wasInterrupted();
            Iterator iterator = futures.unmodifiableIterator();

            while (iterator.hasNext()) {
                ((Future) iterator.next()).cancel(mayInterruptIfRunning);
            }
        }
    }

    @Override
    public final void interruptTask() {
        InterruptibleTask task = this.collectorTask;
        if (task != null) {
            task.interruptTask();
        }

    }

    @Override
    public final String pendingToString() {
        FutureCollection futures = this.futures;
        return futures != null ? "futures=" + futures : super.pendingToString();
    }

    public final void collectValues(FutureCollection futures) {
        int remaining = AggregateFuture.ATOMIC_HELPER.decrementAndGetRemainingCount(this);
        AppUtils.checkState(remaining >= 0, "Less than 0 remaining futures");
        if (remaining == 0) {
            // Each non-cancelled input is read only so that an Error it failed with can be logged;
            // its value is discarded.
            if (futures != null) {
                Iterator iterator = futures.unmodifiableIterator();

                while (iterator.hasNext()) {
                    Future next = (Future) iterator.next();
                    if (!next.isCancelled()) {
                        boolean wasInterrupted = false;
                        try {
                            // wait for the result, retrying on interruption and restoring the flag afterwards
                            while (true) {
                                try {
                                    next.get();
                                    break;
                                } catch (InterruptedException e) {
                                    // After an interruption the loop calls get again, and the
                                    // finally block re-sets the thread's interrupt flag once a
                                    // value or failure has come back.
                                    wasInterrupted = true;
                                } catch (ExecutionException e) {
                                    logIfError(e.getCause());
                                    break;
                                } catch (Throwable t) {
                                    logIfError(t);
                                    break;
                                }

                            }
                        } finally {
                            if (wasInterrupted) {
                                Thread.currentThread().interrupt();
                            }

                        }
                    }
                }
            }
            // After the last input, the seen exceptions and the input list are dropped so they are
            // not kept once the collector has run.
            this.seenExceptions = null;
            FutureCallbackTask task = this.collectorTask;
            if (task != null) {
                try {
                    task.run();
                } catch (RejectedExecutionException e) {
                    task.futureRef.setException(e);
                }
            }

            this.futures = null;
        }

    }

    public final void logIfError(Throwable thrown) {

        // getClass throws on a null argument before the instanceof check is reached.
        thrown.getClass();

        // Only Error causes are logged, at SEVERE, and ordinary exceptions pass without a log
        // entry.
        if (thrown instanceof Error) {
            LOGGER.get().log(Level.SEVERE, "Input Future failed with Error", thrown);
        }
    }

    static {
        LOGGER = new FutureLogger(FutureCombiner.class);
    }
}
