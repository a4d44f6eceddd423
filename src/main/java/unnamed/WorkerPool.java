/*
 * Fixed set of ThreadFactoryScheduler workers, one per requested thread, each built from the same
 * ThreadFactory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool {
    public final ThreadFactoryScheduler[] workers;

    public long counter;

    public final int size;

    public WorkerPool(int nThreads, ThreadFactory threadFactory) {
        this.size = nThreads;
        this.workers = new ThreadFactoryScheduler[nThreads];
        // A count of 0 gives an empty array; a negative count fails when the array is created.
        for (int i = 0; i < nThreads; i++) {
            this.workers[i] = new ThreadFactoryScheduler(threadFactory);
        }
    }

}
