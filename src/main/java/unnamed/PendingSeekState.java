/*
 * Records at most one pending session position in a ChannelHolder and then releases it. matches
 * records the position, and findRoutes hands it to releaseSlot and resets the state, so findRoutes
 * is meant to follow a successful matches.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingSeekState extends RouteMatcher {
    /**
     * -1 means nothing is pending; any value of 0 or more means matches has already captured a
     * position.
     */
    public long pendingPosition = -1L;
    public CancellableContinuation2 pendingRequest;

    @Override
    public final boolean matches(TaskContext config) {
        ChannelHolder threadSafe = (ChannelHolder) config;
        // While a position is pending, a second match is refused.
        if (this.pendingPosition >= 0) {
            return false;
        }
        long position = threadSafe.sessionPosition;
        // The requested seek position is only ever lowered. With sessionPosition 7 and
        // requestedSeekPosition 10, it becomes 7 and 7 is stored as pending.
        if (position < threadSafe.requestedSeekPosition) {
            threadSafe.requestedSeekPosition = position;
        }
        this.pendingPosition = position;
        return true;
    }

    @Override
    public final Continuation[] findRoutes(TaskContext config) {
        ChannelHolder threadSafe = (ChannelHolder) config;
        // The pending value is read before the fields are reset; without a preceding match, -1 is
        // passed to releaseSlot.
        long j = this.pendingPosition;
        this.pendingPosition = -1L;
        this.pendingRequest = null;
        return threadSafe.releaseSlot(j);
    }
}
