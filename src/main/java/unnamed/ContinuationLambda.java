/*
 * A continuation whose invokeSuspend rethrows the failure held in a failed result and otherwise
 * returns the result unchanged.
 */
package unnamed;

public final class ContinuationLambda extends BaseContinuation {
    public ContinuationLambda(ExecutionContext context, Continuation2 completion) {
        super(context, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return obj;
    }
}
