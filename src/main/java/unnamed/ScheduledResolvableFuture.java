/*
 * Ties a resolvable future to a scheduled task. The constructor schedules a handler that refers
 * back to this future, and delay and ordering queries come from that task. When the future
 * completes, the task is cancelled, with interruption only if this future was cancelled with
 * interruption.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledResolvableFuture extends AbstractResolvableFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledResolvableFuture(DelayedScheduler scheduler) {
        this.delegate = scheduler.schedule(new MultiRoleHandler(this, 21));
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    @Override // androidx.concurrent.futures.AbstractResolvableFuture
    public final void afterDone() {
        this.delegate.cancel(wasInterrupted());
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }
}
