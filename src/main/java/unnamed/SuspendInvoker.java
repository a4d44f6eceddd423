/*
 * Continuation state for MiscUtils.execute. On resume it keeps the result in L$0 and calls execute
 * again with itself, passing null for the other arguments.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker extends ContinuationImpl {
    public Ref.ObjectRef source;
    public Object L$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Sign bit marks the continuation as resumed before re-entering the function.
        this.label |= Integer.MIN_VALUE;
        return MiscUtils.execute(null, null, this);
    }

    public SuspendInvoker(Continuation completion) {
        super(completion);
    }
}
