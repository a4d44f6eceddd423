/*
 * Reacts to connectivity changes for a pick-first balancer. A failure or idle update releases the
 * helper. While the balancer is already failing, it holds that state until a retry. Otherwise it
 * publishes a new picker for the new state through the balancer's helper. SHUTDOWN updates are
 * dropped before any of this runs.
 */
package unnamed;

public final class BalancerStateListener implements StateChangeListener {
    public final PickFirstLoadBalancer balancer;
    public final TaskUtils helper;

    public BalancerStateListener(PickFirstLoadBalancer balancer, TaskUtils helper) {
        this.balancer = balancer;
        this.helper = helper;
    }

    @Override
    public final void onStateChange(ConnectivityStateInfo stateInfo) {
        PickFirstLoadBalancer balancer = this.balancer;
        LoadBalancerHelper balancerHelper = balancer.helper;
        ConnectivityState state = stateInfo.state;
        if (state != ConnectivityState.SHUTDOWN) {
            if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                balancerHelper.release();
            }

            // While failing, stay put on CONNECTING and reconnect on IDLE.
            if (balancer.currentState == ConnectivityState.TRANSIENT_FAILURE) {
                // Both early returns leave currentState at TRANSIENT_FAILURE, so the picker last
                // dispatched stays in place until some other state arrives.
                if (state == ConnectivityState.CONNECTING) {
                    return;
                }

                if (state == ConnectivityState.IDLE) {
                    balancer.requestConnection();
                    return;
                }
            }

            RequestFactory picker;
            // The picker is chosen by enum ordinal. Ordinal 0 gives no result, 1 a result carrying
            // this listener's helper, 2 the update's status as an error, and 3 a picker that can
            // request a connection. Any other ordinal is reported as unsupported and nothing is
            // dispatched.
            switch (state.ordinal()) {
                case 0:
                    picker = new ResultPicker(PickOutcome.NO_RESULT);
                    break;
                case 1:
                    picker = new ResultPicker(PickOutcome.withSubchannel(this.helper, null));
                    break;
                case 2:
                    picker = new ResultPicker(PickOutcome.withError(stateInfo.status));
                    break;
                case 3:
                    picker = new ConnectionRequestPicker(balancer, this.helper);
                    break;
                default:
                    ErrorReporter.fail(state, "Unsupported state:");
                    return;
            }

            // currentState is set before dispatch, so the failure check above sees the latest
            // published state on the next update.
            balancer.currentState = state;
            balancerHelper.dispatch(state, picker);
        }

    }
}
