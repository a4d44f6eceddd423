/*
 * Adds a consumer index to the producer queue base and resolves that field's memory offset once,
 * so subclasses can access it through Unsafe.
 */
package unnamed;

public abstract class ConsumerIndexQueue extends AbstractProducerQueue {
    public static final long consumerIndexOffset;
    protected long consumerIndex;

    static {
        try {
            consumerIndexOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ConsumerIndexQueue.class.getDeclaredField("consumerIndex"));
        } catch (NoSuchFieldException e) {
            // Without the field no offset exists, so class initialization fails with an
            // InternalError that keeps the cause.
            InternalError internalError = new InternalError();
            internalError.initCause(e);
            throw internalError;
        }
    }

    public ConsumerIndexQueue(int i) {
        super(i);
    }
}
