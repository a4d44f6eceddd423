/*
 * Starts a single-thread scheduled executor that runs TaskRunnable3 over and over, and holds a
 * SubscriptionGroup that is released on shutdown. With a null unit, nothing is scheduled and both
 * the executor and the future stay null. shutdown handles either case.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler {
    public final ThreadFactory threadFactory;
    public final long intervalNanos;
    public final ConcurrentLinkedQueue queue;
    public final SubscriptionGroup subscriptions;
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;

    public PeriodicTaskScheduler(WorkerThreadFactory threadFactory, long interval, TimeUnit unit) {
        this.threadFactory = threadFactory;
        // A null unit gives an interval of 0 and skips scheduling below.
        this.intervalNanos = unit != null ? unit.toNanos(interval) : 0L;
        this.queue = new ConcurrentLinkedQueue();
        this.subscriptions = new SubscriptionGroup();
        ScheduledExecutorService executor = null;
        ScheduledFuture schedule = null;
        if (unit != null) {
            // Threads come from DelegatingThreadFactory wrapping the given factory; the pool has
            // one thread, so runs never overlap.
            executor = Executors.newScheduledThreadPool(1, new DelegatingThreadFactory(threadFactory, 0));
            NullChecks.checkNotNull(executor);
            // With a fixed delay, the first run starts one interval after construction, and each
            // later run starts one interval after the previous one ends. For example, with 60 s
            // and 5 s runs, runs start at 60 s, 125 s and 190 s.
            ScheduledFuture scheduleWithFixedDelay = executor.scheduleWithFixedDelay(new TaskRunnable3(this, 3), this.intervalNanos, this.intervalNanos,
                    TimeUnit.NANOSECONDS);
            schedule = scheduleWithFixedDelay;
        }
        this.executor = executor;
        this.future = schedule;
    }

    public final void shutdown() {
        SubscriptionGroup subscriptionGroup = this.subscriptions;
        try {
            Future scheduledFuture = this.future;
            if (scheduledFuture != null) {
                // cancel(true) interrupts a run in progress, and shutdownNow stops the pool's
                // thread.
                scheduledFuture.cancel(true);
            }
            ExecutorService scheduledExecutorService = this.executor;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdownNow();
            }
        } finally {
            // The finally block releases the subscriptions even if cancelling or shutting down
            // throws.
            subscriptionGroup.unsubscribe();
        }
    }
}
