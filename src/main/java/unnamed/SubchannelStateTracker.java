/*
 * Records the latest connectivity state of a subchannel and keeps a ready flag. READY or
 * TRANSIENT_FAILURE sets the flag, IDLE clears it, and any other state leaves it as it was.
 */
package unnamed;

public final class SubchannelStateTracker {
    public final TaskUtils helper;
    public ConnectivityState state;
    public boolean ready = false;
    public final SubchannelListener listener;

    public SubchannelStateTracker(TaskUtils helper, SubchannelListener listener) {
        this.helper = helper;
        this.state = ConnectivityState.IDLE;
        this.listener = listener;
    }

    public final void updateState(ConnectivityState newState) {
        this.state = newState;
        if (newState == ConnectivityState.TRANSIENT_FAILURE || newState == ConnectivityState.READY) {
            this.ready = true;
        } else if (newState == ConnectivityState.IDLE) {
            this.ready = false;
        }
    }
}
