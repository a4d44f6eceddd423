/*
 * Task that runs an IoCallable for a FutureCombiner and reports the outcome back to it. On success
 * the combiner gets the value. An ExecutionException is unwrapped to its cause, a
 * CancellationException becomes cancel(false), and any other throwable is set as is. Both future
 * fields hold the same combiner.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureCallbackTask extends AbstractFuture {
    public final FutureCombiner future;
    public final FutureCombiner futureRef;
    public final IoCallable callable;

    public FutureCallbackTask(FutureCombiner futureCombiner, IoCallable callable) {
        super();
        this.future = futureCombiner;
        this.futureRef = futureCombiner;
        this.callable = callable;
    }

    @Override
    public final void onFailure(Throwable th) {
        FutureCombiner futureCombiner = this.futureRef;
        // The combiner's collectorTask is cleared before it is completed on every failure path.
        futureCombiner.collectorTask = null;
        if (th instanceof ExecutionException) {
            futureCombiner.setException(((ExecutionException) th).getCause());
        } else if (th instanceof CancellationException) {
            futureCombiner.cancel(false);
        } else {
            futureCombiner.setException(th);
        }
    }

    @Override
    public final void onSuccess(Object v) {
        this.futureRef.collectorTask = null;
        this.future.set(v);
    }

    @Override
    public final boolean checkDone() {
        // The task counts as done as soon as the combiner is done.
        return this.futureRef.isDone();
    }

    @Override
    public final Object call() throws IOException {
        // The callable's own result, if any, is dropped, and null is returned.
        this.callable.call();
        return null;
    }

    @Override
    public final String taskDescription() {
        return this.callable.toString();
    }
}
