/*
 * Carries the resume result and state label for a suspended SizeToConstraintsFlow.emit call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SizeToConstraintsFlow owner;

    public EmitContinuation4(SizeToConstraintsFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on top of the existing state number before emit is re-entered with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, (Continuation) this);
    }
}
