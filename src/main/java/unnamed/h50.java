/*
 * LazyValue2 subclass that adds a volatile int flag _resumed$volatile. Its field offset is looked
 * up once, in the static initializer, for atomic access through Unsafe2.UNSAFE. The constructor
 * passes its Throwable and boolean straight to the superclass.
 */
package unnamed;

public final class h50 extends LazyValue2 {
    // field offset of _resumed$volatile for Unsafe-based atomic access
    public static final long resumedOffset;
    /**
     * Starts at 0 for every new instance.
     */
    private volatile int _resumed$volatile = 0;

    static {
        try {
            resumedOffset = Unsafe2.UNSAFE.objectFieldOffset(h50.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            // A failed field lookup is rethrown unchecked, so class initialization fails with it.
            throw rethrow$(th);
        }
    }

    public h50(Throwable th, boolean z) {
        super(th, z);
    }

    /**
     * The generic cast lets any Throwable, checked or not, be thrown without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
