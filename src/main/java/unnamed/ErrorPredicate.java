/*
 * Coroutine scope whose child-cancellation hook treats CancellationException2 as handled by
 * returning true. Any other throwable goes to cancelWithCause, and that call's result is returned.
 */
package unnamed;

public final class ErrorPredicate extends ScopedCoroutineBase {
    public ErrorPredicate(CoroutineContext2 coroutineContext2, Continuation2 continuation2) {
        super(coroutineContext2, continuation2);
    }

    @Override
    public final boolean handleChildCancellation(Throwable th) {
        if (th instanceof CancellationException2) {
            return true;
        }
        return cancelWithCause(th);
    }
}
