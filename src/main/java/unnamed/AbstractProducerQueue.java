/*
 * Adds a producerIndex field to the SpscLookAheadQueue hierarchy and, while the class loads,
 * resolves that field's offset through Unsafe into producerIndexOffset so the field can be reached
 * by address.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class AbstractProducerQueue extends SpscLookAheadQueue {
    public static final long producerIndexOffset;
    protected long producerIndex;

    static {
        long objectFieldOffset;
        Field field;
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            try {
                field = AbstractProducerQueue.class.getDeclaredField("producerIndex");
                // The field is found by its string name, so renaming producerIndex makes class
                // loading fail here.
                objectFieldOffset = UnsafeHolder.UNSAFE.objectFieldOffset(field);
            } catch (NoSuchFieldException noSuchFieldException) {
                InternalError internalError = new InternalError();
                internalError.initCause(noSuchFieldException);
                throw internalError;
            }
            producerIndexOffset = objectFieldOffset;
        } catch (Throwable th) {
            // sneakyThrow never returns; writing throw lets the compiler see that this block ends
            // abruptly, so the final offset counts as assigned exactly once.
            throw sneakyThrow(th);
        }
    }

    public AbstractProducerQueue(int i) {
        super(i);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
