/*
 * Continuation for a suspended CollectingFlow.collect: on resumption it stores the result, sets
 * the top bit of label and re-enters flow.collect with itself and a null first argument.
 */
package unnamed;

public final class FlowCollectContinuation2 extends xk0 {
    public TakeWhileCollector collector;
    public final CollectingFlow flow;
    public int label;
    public Object result;

    public FlowCollectContinuation2(CollectingFlow collectingFlow, wk0 continuation) {
        super(continuation);
        this.flow = collectingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
