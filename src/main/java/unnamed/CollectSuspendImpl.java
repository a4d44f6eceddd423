/*
 * A continuation that stores the value it resumes with, marks its label as resumed, and goes back
 * into the target's emit call.
 */
package unnamed;

public final class CollectSuspendImpl extends ContinuationBase {
    public FlowEmitter collector;
    public Object result;
    public int label;
    public Object value;

    public final FlowEmitter target;

    public CollectSuspendImpl(FlowEmitter flowCollector, ContinuationRef continuation) {
        super(continuation);
        this.target = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passes null as the emitted value and itself as the continuation, so emit continues from
        // the state that label records.
        return this.target.emit(null, this);
    }
}
