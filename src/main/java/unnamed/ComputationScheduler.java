/*
 * Hands out workers in round-robin order from a fixed pool of ThreadFactoryScheduler instances
 * held in an AtomicReference, so the pool is always swapped whole. The static block sizes the pool
 * and prepares an already-unsubscribed worker for use once the pool is empty. The constructor
 * installs a new pool only over the shared empty one, and shutdown swaps the empty pool back and
 * unsubscribes the old workers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.util.RxThreadFactory;

public final class ComputationScheduler extends Scheduler implements Shutdownable {
    public static final int computationThreads;
    public static final ThreadFactoryScheduler unsubscribedWorker;
    public static final WorkerPool EMPTY_POOL;
    public final AtomicReference<WorkerPool> pool;

    static {
        int intValue = Integer.getInteger("rx.scheduler.max-computation-threads", 0);
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // An unset, zero, negative or too-large property falls back to the processor count, e.g. a
        // request for 16 threads on 8 processors gives 8.
        if (intValue <= 0 || intValue > availableProcessors) intValue = availableProcessors;
        computationThreads = intValue;
        unsubscribedWorker = new ThreadFactoryScheduler(RxThreadFactory.NONE);
        unsubscribedWorker.unsubscribe();
        EMPTY_POOL = new WorkerPool(0, null);
    }

    public ComputationScheduler(ThreadFactory threadFactory) {
        WorkerPool empty;
        this.pool = new AtomicReference<>(empty = EMPTY_POOL);
        WorkerPool newPool = new WorkerPool(computationThreads, threadFactory);
        // If another caller has already replaced the empty pool, the workers just built are
        // unsubscribed and dropped instead of overwriting it.
        while (!pool.compareAndSet(empty, newPool)) {
            if (pool.get() == empty) continue;
            for (ThreadFactoryScheduler worker : newPool.workers) {
                worker.unsubscribe();
            }
            break;
        }
    }

    @Override
    public final Scheduler.Worker createWorker() {
        WorkerPool currentPool;
        int poolSize;
        // Worker index is counter modulo size, e.g. size 4 with counter 5 picks worker 1; after
        // shutdown size is 0 and the unsubscribed worker is handed out.
        return new ExecutorWorker((poolSize = (currentPool = pool.get()).size) == 0 ? unsubscribedWorker : currentPool.workers[(int) (currentPool.counter++ % poolSize)]);
    }

    @Override
    public final void shutdown() {
        AtomicReference ref;
        WorkerPool current;
        WorkerPool empty;
        do {
            ref = pool;
            current = (WorkerPool) ref.get();
            empty = EMPTY_POOL;
            // Already shut down, so there is nothing to release.
            if (current == empty) return;
        } while (!ref.compareAndSet(current, empty));
        // Unsubscribing only after the swap succeeds means only one caller tears down a given
        // pool.
        ThreadFactoryScheduler[] workers = current.workers;
        for (ThreadFactoryScheduler worker : workers) {
            worker.unsubscribe();
        }
    }
}
