/*
 * Emits nothing and completes each subscriber at once; call() returns null, which
 * FlatMapCallableProducer treats as empty.
 */
package unnamed;

public final class EmptyProducer extends Emitter implements CompletableSource {
    public static final EmptyProducer INSTANCE = new EmptyProducer();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void doSubscribe(Subscriber2 subscriber2) {
        EmptySubscription.complete(subscriber2);
    }
}
