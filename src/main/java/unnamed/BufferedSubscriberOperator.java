/*
 * Operator that, for each subscriber passed to callForResult, builds a SourceSubscriber over the
 * shared source with a fixed buffer size. It then wires a producer and the inner subscriptions
 * into that subscriber's child.
 */
package unnamed;

public final class BufferedSubscriberOperator implements NamedMarker {

    public final SourceStream source;

    public final int bufferSize;

    public BufferedSubscriberOperator(final SourceStream observable, final int n) {
        this.source = observable;
        int bufferSize = n;
        // A zero or negative request falls back to RingBufferConfig.SIZE, so n = 0 and n = -5 both
        // use that default.
        if (n <= 0) {
            bufferSize = RingBufferConfig.SIZE;
        }
        this.bufferSize = bufferSize;
    }

    @Override
    public final Object callForResult(final Object t) {
        // The argument must be a Subscriber3; any other type fails with ClassCastException.
        final Subscriber3 subscriber = (Subscriber3) t;
        final SourceSubscriber sourceSubscriber = new SourceSubscriber(this.source, subscriber, this.bufferSize);
        final ApiSessionHandler producer = new ApiSessionHandler(sourceSubscriber);
        final Subscriber3 child = sourceSubscriber.child;
        child.setProducer(producer);
        child.add(sourceSubscriber.subscriptions);
        child.add(sourceSubscriber);
        return sourceSubscriber;
    }
}
