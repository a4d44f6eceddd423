/*
 * Adapts a ProducerScope to a flow collector: emit hands the value and continuation to tryResume,
 * returns COROUTINE_SUSPENDED unchanged so the caller suspends, and otherwise returns Unit.
 */
package unnamed;

public final class SuspendEmitAdapter implements FlowCollector2 {
    public final ResultHandler delegate;

    public SuspendEmitAdapter(ProducerScope producerScope) {
        this.delegate = producerScope;
    }

    @Override
    public final Object emit(Object obj, Continuation3 continuation) {
        Object result = this.delegate.tryResume(continuation, obj);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
