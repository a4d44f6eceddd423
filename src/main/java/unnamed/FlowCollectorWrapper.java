/*
 * Wraps an upstream FlowOperator together with a CoroutineScopeHolder. Subscribing collects
 * upstream through a CollectorWrapper built from the downstream collector and the holder, and
 * createFlow builds a new FlowOperator from the same pair with code 2.
 */
package unnamed;

public final class FlowCollectorWrapper extends FlowBase implements dt1 {
    public final FlowOperator upstream;
    public final CoroutineScopeHolder scopeHolder;

    public FlowCollectorWrapper(FlowOperator flowOperator, CoroutineScopeHolder coroutineScopeHolder) {
        this.upstream = flowOperator;
        this.scopeHolder = coroutineScopeHolder;
    }

    @Override
    public final AnalyticsHolder createFlow() {
        return new FlowOperator(this.upstream, this.scopeHolder, 2);
    }

    @Override
    public final void subscribeActual(if0 flowCollector) {
        this.upstream.collect(new CollectorWrapper(flowCollector, this.scopeHolder));
    }
}
