/*
 * One-shot completion node that passes the completion cause to an ExceptionForwarder at most once.
 * An atomic flag, switched from 0 to 1, guards the call.
 */
package unnamed;

public final class InvokeOnCompletion extends AbstractNode {
    public static final long INVOKED_OFFSET;
    private volatile int _invoked$volatile;
    public final ExceptionForwarder handler;

    static {
        try {
            // The field offset is resolved once for the compare-and-swap. If the field is missing,
            // class initialisation fails.
            INVOKED_OFFSET = Unsafe2.UNSAFE.objectFieldOffset(InvokeOnCompletion.class.getDeclaredField("_invoked$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public InvokeOnCompletion(ExceptionForwarder function1) {
        this.handler = function1;
    }

    @Override
    public final boolean isOneShot() {
        return true;
    }

    @Override
    public final void invokeOnce(Throwable th) {
        // the handler runs at most once
        if (Unsafe2.UNSAFE.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            // Only the thread that wins the swap reaches the handler. Any other thread returns
            // without doing anything.
            this.handler.invoke(th);
        }
    }
}
