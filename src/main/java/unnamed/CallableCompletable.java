/*
 * Turns a TaskCallable into a completion-only reactive source. Each subscription gives the
 * observer a cancelable handle first, then runs the callable on the subscribing thread. It reports
 * completion or the thrown error only if that handle was not disposed in the meantime.
 */
package unnamed;

// Runs the callable on subscription and reports completion or the thrown error unless disposed.
public final class CallableCompletable extends ReactiveSource {

    public final TaskCallable callable;

    public CallableCompletable(TaskCallable taskCallable) {
        this.callable = taskCallable;
    }

    @Override
    public final void subscribeActual(CompletionObserver completionObserver) {
        CancelableDisposable cancelableDisposable = new CancelableDisposable(AppUtils2.cancelToken);
        // The handle is given out before the call runs, so the observer can dispose during the
        // call and so suppress the signal that follows.
        completionObserver.onSubscribe(cancelableDisposable);
        try {
            this.callable.call();
        } catch (Throwable error) {
            PreferenceHelper.rethrowFatal(error);
            if (!cancelableDisposable.isDisposed()) {
                completionObserver.onError(error);
                return;
            }
            return;
        }
        if (!cancelableDisposable.isDisposed()) {
            completionObserver.onComplete();
        }
    }
}
