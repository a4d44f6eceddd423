/*
 * Continuation step that rethrows when the resumed result is a Kotlin failure and otherwise
 * returns it unchanged.
 */
package unnamed;

public final class FailureCheckingLambda extends RestrictedSuspendContinuation {
    public FailureCheckingLambda(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
