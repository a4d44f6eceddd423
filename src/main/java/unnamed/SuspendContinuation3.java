package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {
    public int label;
    public Ref.ObjectRef scope;
    public ActivityEventCollector state;
    public Object result;



    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        this.label |= 0x80000000;
        return ResultKt.awaitResult(null, this);
    }

    public SuspendContinuation3(final Continuation continuation2) {
        super(continuation2);
    }
}
