/*
 * Wraps a continuation so that a result which arrives before the caller suspends is returned
 * directly rather than forwarded. The volatile result field is a small state machine changed by
 * compare-and-swap at RESULT_OFFSET. From UNDECIDED it moves either to a stored value, when
 * resumeWith comes first, or to COROUTINE_SUSPENDED, when getOrThrow comes first. In the second
 * case resumeWith then moves it to RESUMED and forwards the value to the delegate. A resumeWith
 * after a value has been stored or forwarded reports "Already resumed".
 */
package unnamed;

import sun.misc.Unsafe;

public final class SafeContinuation implements Continuation2, CallerFrame {
    public static final long RESULT_OFFSET;
    public final Continuation2 delegate;
    private volatile Object result;

    static {
        try {
            // The field offset must exist before any compare-and-swap, and failing to find the
            // field makes class initialization fail.
            RESULT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("result"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public SafeContinuation(Continuation2 delegate2, Object obj) {
        this.delegate = delegate2;
        this.result = obj;
    }

    public final Object getOrThrow() {
        Object obj = this.result;
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.UNDECIDED;
        // While no result has arrived, claim the slot for COROUTINE_SUSPENDED. A winning swap
        // tells the caller to suspend and wait for resumeWith.
        if (obj == coroutineSingletons2) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, RESULT_OFFSET, coroutineSingletons2, coroutineSingletons)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, RESULT_OFFSET) == coroutineSingletons2);
            obj = this.result;
        }
        // RESUMED means the result has already gone to the delegate, so the caller still sees a
        // suspension.
        if (obj == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A Failure wrapper is unpacked, and its exception is thrown unchecked instead of being
        // returned.
        if (obj instanceof Failure) {
            throw sneakyThrow(((Failure) obj).exception);
        }
        return obj;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation2 continuation2 = this.delegate;
        if (continuation2 instanceof CallerFrame) {
            return (CallerFrame) continuation2;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        // The outer loop reads the state again after a lost race, for example when getOrThrow
        // changed UNDECIDED to COROUTINE_SUSPENDED between the read and the swap.
        while (true) {
            Object obj2 = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            if (obj2 == coroutineSingletons) {
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = RESULT_OFFSET;
                    // Storing the value while UNDECIDED leaves it for getOrThrow to return without
                    // calling the delegate.
                    if (unsafe.compareAndSwapObject(this, offset, coroutineSingletons, obj)) {
                        return;
                    }
                } while (unsafe.getObjectVolatile(this, offset) == coroutineSingletons);
                continue;
            }
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
            // stored or forwarded.
            if (obj2 != coroutineSingletons2) {
                ErrorReporter.illegalState("Already resumed");
                return;
            }
            CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.RESUMED;
            Unsafe unsafe;
            long offset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = RESULT_OFFSET;
                // Only the thread that wins the swap to RESUMED forwards the result, so the
                // delegate is resumed once.
                if (unsafe.compareAndSwapObject(this, offset, coroutineSingletons2, coroutineSingletons3)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (unsafe.getObjectVolatile(this, offset) == coroutineSingletons2);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
