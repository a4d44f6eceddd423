/*
 * Holds the suspended state of one ValueFetcher.fetch call: the resumed result and a label marking
 * where it stopped.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueFetcher owner;

    public SuspendContinuationState(ValueFetcher valueFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = valueFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resume, and fetch is re-entered with this object. Any
        // return other than the suspend marker is wrapped in NullableValue.
        this.label |= Integer.MIN_VALUE;
        Object D = ValueFetcher.fetch(this.owner, this);
        return D == CoroutineSingletons.COROUTINE_SUSPENDED ? D : new NullableValue(D);
    }
}
