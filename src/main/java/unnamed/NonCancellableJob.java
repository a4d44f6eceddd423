/*
 * A Job that stays active forever and ignores cancellation, shared through INSTANCE. cancel does
 * nothing, handler registrations and child attachments return NonDisposableHandle, children are
 * empty, and start returns false. Because it never completes, await and getCancellationException
 * throw instead of returning.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractJob implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(Job.Key);

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final Object await(ContinuationImpl continuationImpl) {
        // Waiting would never end, so the call fails at once.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final ChildHandle attachChild(CancelableJob cancelableJob) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final CancellationException getCancellationException() {
        // There is never a cancellation cause to report.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final ValueIterable getChildren() {
        return EmptySequence.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final DisposableHandle invokeOnCancellationHandler(Function1 function1) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean z, boolean z2, ExceptionForwarder function1) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // False because the job is already active and cannot be started again.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
