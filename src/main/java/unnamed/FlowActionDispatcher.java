/*
 * Stage that, when a downstream observer subscribes, wraps it with the stored ValueFunction and
 * subscribes that wrapper to the upstream source; kind selects the wrapper type.
 */
package unnamed;

public final class FlowActionDispatcher extends UpstreamSource {
    public final int kind;
    public final ValueFunction listener;

    public FlowActionDispatcher(EventSource eventSource, ValueFunction valueFunction, int i) {
        super(eventSource);
        this.kind = i;
        this.listener = valueFunction;
    }

    /**
     * kind 0 builds a FunctionObserver, kind 1 a DelegatingObserver with mode 2, and any other
     * value a ForwardingObserver with mode 1. Each new subscriber gets its own wrapper and its own
     * subscription to source.
     */
    @Override
    public final void subscribeDownstream(EventObserver eventObserver) {
        int i = this.kind;
        ValueFunction valueFunction = this.listener;
        EventSource eventSource;
        switch (i) {
            case 0:
                eventSource = this.source;
                FunctionObserver functionObserver = new FunctionObserver(eventObserver, valueFunction);
                eventSource.subscribe(functionObserver);
                return;
            case 1:
                eventSource = this.source;
                DelegatingObserver delegatingObserver = new DelegatingObserver(eventObserver, valueFunction, 2);
                eventSource.subscribe(delegatingObserver);
                return;
            default:
                eventSource = this.source;
                ForwardingObserver forwardingObserver = new ForwardingObserver(1, eventObserver, valueFunction);
                eventSource.subscribe(forwardingObserver);
                return;
        }
    }
}
