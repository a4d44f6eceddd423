/*
 * Coroutine step that runs a stored two-argument suspend block once, passing the receiver and
 * itself as the continuation, and then hands back the result it is resumed with.
 */
package unnamed;

public final class SuspendBlockContinuation extends RestrictedSuspendContinuation {
    public int label;
    public final Function2 block;
    public final Continuation2 receiver;

    public SuspendBlockContinuation(Continuation2 completion, Continuation2 receiver, Function2 block2) {
        super(completion);
        this.block = block2;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label advances before each step's work, so 0 starts the block, 1 returns the resumed
        // result, and any later resume reaches the already-completed error.
        switch (this.label) {
            case 0:
                this.label = 1;
                ResultKt.throwOnFailure(result);
                Function2 block2 = this.block;
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block2, 2);
                return block2.invoke(this.receiver, this);
            case 1:
                this.label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                ErrorReporter.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
