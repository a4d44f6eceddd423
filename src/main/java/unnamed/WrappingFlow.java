/*
 * Flow adapter whose kind selects how collection is forwarded. Both paths wrap the downstream
 * collector in SizeToConstraintsFlow and collect the upstream flow with it: mode 0 for kind 0,
 * mode 1 otherwise.
 */
package unnamed;

public final class WrappingFlow implements Flow2 {

    public final int kind;
    public final Flow2 upstream;

    public WrappingFlow(StateFlowSource upstream, int i) {
        kind = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector2 flowcollector2, Continuation2 continuation2) {
        switch (kind) {
            default:
                // Collecting this source never completes normally, so the call always suspends.
                ((StateFlowSource) upstream).collect(new SizeToConstraintsFlow(flowcollector2, 1), continuation2);
                return SuspensionState.COROUTINE_SUSPENDED;
            case 0:
                flowcollector2 = new SizeToConstraintsFlow(flowcollector2, 0);
                Object obj = upstream.collect(flowcollector2, continuation2);
                SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
                // A finished collection is reported as UnitValue.INSTANCE, while a suspension
                // marker is returned unchanged.
                if (obj != suspended)
                    obj = UnitValue.INSTANCE;
                return obj;
        }
    }

}
