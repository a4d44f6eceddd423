/*
 * Continuation state for a suspend function. invokeSuspend saves the resumed value, flags label
 * and re-enters owner.a with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendFunction job;
    public CoroutineFlow flow;
    public Object context;
    public Object result;
    public final SuspendFunction owner;
    public int label;

    public SuspendContinuation(SuspendFunction suspendFunction, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells owner.a that this continuation is being resumed, so it reuses
        // it instead of creating a new one, following the usual Kotlin continuation convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
