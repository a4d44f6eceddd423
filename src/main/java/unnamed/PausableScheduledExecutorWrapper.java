/*
 * Pairs a pausable executor with a scheduled executor via DelegatingScheduledExecutor, and
 * forwards isPaused, pause and resume to the pausable one. Repeating schedules at a fixed rate or
 * with a fixed delay are rejected with UnsupportedOperationException.
 */
package unnamed;

import com.google.firebase.concurrent.PausableExecutorService;
import com.google.firebase.concurrent.PausableScheduledExecutorService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduledExecutorWrapper extends DelegatingScheduledExecutor implements PausableScheduledExecutorService
{
    /**
     * This is the same executor given to the superclass, kept here with its pausable type so the
     * pause controls can reach it.
     */
    public final PausableExecutorService executor;
    
    public PausableScheduledExecutorWrapper(final PausableExecutorService executor, final ScheduledExecutorService scheduledExecutorService) {
        super(executor, scheduledExecutorService);
        this.executor = executor;
    }
    
    @Override
    public final boolean isPaused() {
        return this.executor.isPaused();
    }
    
    @Override
    public final void pause() {
        this.executor.pause();
    }
    
    @Override
    public final void resume() {
        this.executor.resume();
    }
    
    @Override
    public final ScheduledFuture scheduleAtFixedRate(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        // Throws for every call without looking at the arguments; scheduleWithFixedDelay below
        // does the same.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final ScheduledFuture scheduleWithFixedDelay(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }
}
