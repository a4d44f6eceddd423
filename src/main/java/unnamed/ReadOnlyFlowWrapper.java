/*
 * Read-only view over a MutableValueFlow: collect and getValue pass straight to the delegate, and
 * buffer returns this view or a fused flow.
 */
package unnamed;

public final class ReadOnlyFlowWrapper implements ValueFlow, FlowSource, FusibleSource {
    public final ValueFlow delegate;

    public ReadOnlyFlowWrapper(MutableValueFlow mutableValueFlow) {
        this.delegate = mutableValueFlow;
    }

    @Override
    public final Object collect(FlowValueCollector flowValueCollector, ContinuationHandle continuationHandle) {
        return this.delegate.collect(flowValueCollector, continuationHandle);
    }

    @Override
    public final FlowSource buffer(FlowContext flowContext, int i, OverflowPolicy overflowPolicy) {
        // capacity 0, 1 or -2 with DROP_OLDEST returns this flow itself
        if ((i < 0 || i >= 2) && i != -2) {
            // Any capacity other than 0, 1 or -2 is fused through FlowFusion. One of those three
            // capacities is also fused when the policy is not DROP_OLDEST, for example capacity 1
            // with any other policy.
            return FlowFusion.fuse(this, flowContext, i, overflowPolicy);
        }
        if (overflowPolicy == OverflowPolicy.DROP_OLDEST) {
            return this;
        }
        return FlowFusion.fuse(this, flowContext, i, overflowPolicy);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
