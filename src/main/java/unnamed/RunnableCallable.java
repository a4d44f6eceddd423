/*
 * Wraps a Runnable as a Callable that runs it and returns null; every variant value does the same,
 * so the result never differs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int variant;
    public final Runnable task;

    public RunnableCallable(int variant, Runnable runnable) {
        this.variant = variant;
        this.task = runnable;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                this.task.run();
                return null;
            default:
                this.task.run();
                return null;
        }
    }
}
