/*
 * Carries the saved state of a suspended dv2.z call. On resumption it stores the result, sets the
 * sign bit of label while keeping its lower bits, and calls dv2.z again with itself.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpisodeLoaderContinuation extends ContinuationImpl {
    public EpisodeLoadCollector helper;
    public Ref.ObjectRef holder;
    public Object result;
    public int label;

    public EpisodeLoaderContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return dv2.z(null, null, this);
    }
}
