/*
 * Base continuation whose completion, when present, must use EmptyCoroutineContext; its own
 * context is always the empty one.
 */
package unnamed;

public abstract class RestrictedSuspendContinuation extends BaseContinuationImpl {
    public RestrictedSuspendContinuation(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            ErrorReporter.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // If fail returns normally, throw null raises a NullPointerException.
            throw null;
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
