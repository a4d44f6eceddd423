/*
 * Holds the suspended state of RetryingFlow.collect: its resume result, state label, saved
 * exception, collector, counter and flow, so collect can continue later.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Throwable savedException;
    public final RetryingFlow owner;
    public FlowCollector2 savedValue;
    public long counter;
    public RetryingFlow savedFlow;

    public CollectContinuation(RetryingFlow owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the state number in the lower bits, then
        // re-enters collect with this object.
        this.label |= Integer.MIN_VALUE;
        return owner.collect((FlowCollector2) null, (Continuation2) this);
    }
}
