/*
 * A base for queue subscriptions that hold a counter in themselves as an AtomicLong and refuse
 * offer calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class UnboundedSubscriptionCounter extends AtomicLong implements QueueSubscription {
    public UnboundedSubscriptionCounter() {
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
