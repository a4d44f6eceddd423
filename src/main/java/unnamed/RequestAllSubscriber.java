package unnamed;

/**
 * Stateless single instance, so the same one serves every subscription.
 */
public enum RequestAllSubscriber implements ConsumerCallback {
    INSTANCE;

    // requests an unbounded number of items from the subscription
    @Override
    public final void accept(Object subscription) {
        ((StreamSubscription) subscription).request(Long.MAX_VALUE);
    }
}
