/*
 * Passes each task to a wrapped executor and sends a rejection to the error handler instead of
 * letting it reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final ErrorHandler errorHandler;

    public FallbackExecutor(Executor executor, ErrorHandler errorHandler) {
        this.delegate = executor;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void execute(Runnable r) {
        try {
            this.delegate.execute(r);
        } catch (RejectedExecutionException e) {
            this.errorHandler.handle(e);
        }
    }
}
