/*
 * Callable that runs one of two static WorkerWrapper helpers, c or b, on the stored wrapper and
 * returns its result.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerResultCallable implements Callable {
    /**
     * 0 selects c; every other value selects b.
     */
    public final int caseId;
    public final WorkerWrapper wrapper;

    public WorkerResultCallable(WorkerWrapper workerWrapper, int i) {
        this.caseId = i;
        this.wrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseId) {
            case 0:
                return WorkerWrapper.c(this.wrapper);
            default:
                return WorkerWrapper.b(this.wrapper);
        }
    }
}
