/*
 * Continuation for ForwardingCollector.emit. On resumption invokeSuspend stores the result, sets
 * the sign bit of label, and re-enters emit with a null value and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public int label;
    public final ForwardingCollector flow;
    public Object result;

    public EmitContinuation2(ForwardingCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
