/*
 * Saves the locals of a suspended collect on a MutableStateFlow so the collection can resume
 * later. label records the resume point, and the saved fields carry state across suspensions.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
    public MutableStateFlow savedFlow;
    public Collector collector;
    public FlowSlot slot;
    public JobHandle job;
    public Object savedState;
    public Object result;
    public int label;
    public final MutableStateFlow flow;

    public FlowCollectContinuation(MutableStateFlow mutableStateFlow, Continuation continuation) {
        super(continuation);
        this.flow = mutableStateFlow;
    }

    // Stores the result, marks the continuation as resumed and re-enters collect
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
