/*
 * Continuation frame for a suspending call. On invokeSuspend it stores the result, sets the top
 * bit of label while keeping its low bits, and calls CoroutineUtils.resume with itself, then
 * reports suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        CoroutineUtils.resume(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
