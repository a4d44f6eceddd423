/*
 * Runs tasks on a one-thread scheduled executor that each instance makes from a shared thread
 * factory. scheduleDirect and every worker from createWorker use that same executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler
extends Scheduler {
    public static final ScheduledExecutorService shutdownExecutor = Executors.newScheduledThreadPool(0);
    public static final NamedThreadFactory5 threadFactory;
    public final AtomicReference executor = new AtomicReference();

    static {
        // shutdownExecutor is shut down at class load, so it accepts no tasks.
        shutdownExecutor.shutdown();
        // Priority comes from the system property rx2.single-priority, default 5, clamped to 1
        // through 10: 15 becomes 10 and 0 becomes 1.
        int n = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)));
        threadFactory = new NamedThreadFactory5("RxSingleScheduler", n, true);
    }

    public SingleScheduler() {
        boolean removeOnCancel = SchedulerPoolFactory.removeOnCancelPolicy;
        ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1, threadFactory);
        if (SchedulerPoolFactory.removeOnCancelPolicy && scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor)scheduledExecutor;
            SchedulerPoolFactory.POOLS.put(poolExecutor, scheduledExecutor);
        }
        this.executor.lazySet(scheduledExecutor);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable) {
        hc4 task = new hc4(runnable);
        AtomicReference atomicReference = this.executor;
        try {
            task.a(((ScheduledExecutorService)atomicReference.get()).submit(task));
            return task;
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            AppUtils.propagateError(rejectedExecutionException);
            return EmptyQueueDisposable.INSTANCE;
        }
    }

    @Override
    public final Worker createWorker() {
        return new SingleWorker((ScheduledExecutorService)this.executor.get());
    }
}
