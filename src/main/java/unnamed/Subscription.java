package unnamed;

/**
 * The link between a flow source and one subscriber: the subscriber asks for n more items, or
 * cancels to receive no more.
 */
public interface Subscription {
    void request(long n);

    void cancel();
}
