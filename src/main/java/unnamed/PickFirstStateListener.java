/*
 * Reacts to connectivity changes of one subchannel of a pick-first balancer by updating the
 * balancer's raw state, address cursor and picker. Updates from a subchannel no longer registered
 * under its first address, and every SHUTDOWN update, are dropped. The remaining states are
 * handled by ordinal, and those branches set CONNECTING, READY, TRANSIENT_FAILURE and IDLE
 * respectively. On READY only this subchannel is kept and the others are stopped. Failures move
 * the cursor on to the next address.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PickFirstStateListener implements StateListener {
    public final PickFirstBalancer balancer;
    public final TaskUtils subchannel;

    public PickFirstStateListener(PickFirstBalancer balancer, TaskUtils subchannel) {
        this.balancer = balancer;
        this.subchannel = subchannel;
    }

    @Override
    public final void onStateChange(StateInfo stateInfo) {
        PickFirstBalancer balancer = this.balancer;
        AppUtils helper = balancer.helper;
        ConnectivityState newState = stateInfo.state;
        HashMap subchannels = balancer.subchannels;
        TaskUtils subchannel = this.subchannel;
        // Entries are keyed by the subchannel's first address; a missing entry, or a different
        // subchannel under that key, marks this listener as stale.
        SubchannelEntry entry = (SubchannelEntry) subchannels.get((SocketAddress) subchannel.getSingleGroup().addresses.get(0));
        if (entry == null) {
            return;
        }
        TaskUtils entrySubchannel = entry.subchannel;
        if (entrySubchannel != subchannel || newState == ConnectivityState.SHUTDOWN) {
            return;
        }
        if (newState == ConnectivityState.IDLE) {
            helper.release();
        }
        entry.updateState(newState);
        // While the balancer is already in TRANSIENT_FAILURE it stays there through CONNECTING,
        // and an IDLE subchannel just triggers requestConnection instead of moving the balancer to
        // IDLE.
        if (balancer.rawState == ConnectivityState.TRANSIENT_FAILURE
                || balancer.concludedState == ConnectivityState.TRANSIENT_FAILURE) {
            if (newState == ConnectivityState.CONNECTING) {
                return;
            }
            if (newState == ConnectivityState.IDLE) {
                balancer.requestConnection();
                return;
            }
        }
        int ordinal = newState.ordinal();
        // Ordinal 0 reports CONNECTING with a FixedPicker holding PickDecision.NO_RESULT.
        if (ordinal == 0) {
            balancer.rawState = ConnectivityState.CONNECTING;
            balancer.updateBalancingState(ConnectivityState.CONNECTING, new FixedPicker(PickDecision.NO_RESULT, 0));
            return;
        }
        // On becoming ready the scheduled task is cancelled, every other subchannel is stopped and
        // the map is rebuilt with only this entry. The cursor is also moved to this subchannel's
        // address.
        if (ordinal == 1) {
            balancer.cancelScheduledTask();
            for (SubchannelEntry other : (Collection<SubchannelEntry>) subchannels.values()) {
                if (!other.subchannel.equals(entrySubchannel)) {
                    other.subchannel.onStop();
                }
            }
            subchannels.clear();
            entry.updateState(ConnectivityState.READY);
            subchannels.put((SocketAddress) entrySubchannel.getSingleGroup().addresses.get(0), entry);
            balancer.addressCursor.seekTo((SocketAddress) subchannel.getSingleGroup().addresses.get(0));
            balancer.rawState = ConnectivityState.READY;
            balancer.updateHealthyState(entry);
            return;
        }
        if (ordinal == 2) {
            // A failure of the subchannel at the cursor's current address moves the cursor on. If
            // increment reports another address, the scheduled task is cancelled and
            // requestConnection is called.
            if (balancer.addressCursor.isValid()
                    && ((SubchannelEntry) subchannels.get(balancer.addressCursor.currentAddress())).subchannel == subchannel
                    && balancer.addressCursor.increment()) {
                balancer.cancelScheduledTask();
                balancer.requestConnection();
            }
            AddressCursor addr = balancer.addressCursor;
            // Failure can only be reported once the cursor has run past all addresses and there
            // are at least as many subchannels as address groups.
            if (addr != null && !addr.isValid()) {
                int size = subchannels.size();
                List list = (List) balancer.addressCursor.groups;
                if (size >= (list != null ? list.size() : 0)) {
                    Iterator iterator = subchannels.values().iterator();
                    // Fail only once every subchannel has finished a connection attempt
                    do {
                        if (!iterator.hasNext()) {
                            balancer.rawState = ConnectivityState.TRANSIENT_FAILURE;
                            balancer.updateBalancingState(ConnectivityState.TRANSIENT_FAILURE,
                                    new FixedPicker(PickDecision.withError(stateInfo.status), 0));
                            // failureCount counts failed rounds. After the first pass,
                            // helper.release runs only when the count reaches the number of
                            // groups, and the count then resets. Example with 3 groups and
                            // firstPass false: rounds 1 and 2 return early, and round 3 resets the
                            // count and calls release.
                            int i = ++balancer.failureCount;
                            List list2 = (List) balancer.addressCursor.groups;
                            if (i < (list2 != null ? list2.size() : 0) && !balancer.firstPass) {
                                return;
                            }
                            balancer.firstPass = false;
                            balancer.failureCount = 0;
                            helper.release();
                            return;
                        }
                    } while (((SubchannelEntry) iterator.next()).connectionAttempted);
                }
            }
            return;
        }
        if (ordinal == 3) {
            AddressCursor cursor = balancer.addressCursor;
            // On IDLE the cursor goes back to the first address of the first group, and the picker
            // becomes a ConnectionRequestPicker built from the balancer.
            cursor.groupIndex = 0;
            cursor.addressIndex = 0;
            balancer.rawState = ConnectivityState.IDLE;
            balancer.updateBalancingState(ConnectivityState.IDLE, new ConnectionRequestPicker(balancer, balancer));
            return;
        }
        // Any other ordinal reaches illegalArgument, since SHUTDOWN was already dropped above.
        ErrorReporter.illegalArgument(newState, "Unsupported state:");
    }
}
