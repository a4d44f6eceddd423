/*
 * Resumption continuation for TakeWhileCollector.emit. It stores the resumed result, sets the sign
 * bit of label as the resume marker, and calls emit again with itself, so the suspended state is
 * reused.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl2 {
    public int label;
    public final TakeWhileCollector collector;
    public FlowCollector2 flow;
    public Object result;
    public Object previous;

    public EmitContinuation(TakeWhileCollector takeWhileCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = takeWhileCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
