/*
 * Performs the atomic field updates a future implementation needs through sun.misc.Unsafe. It does
 * compare-and-swap on a future's waiter list, listener list and value, and plain writes to a
 * waiter node's thread and next link. The static block obtains an Unsafe instance, falling back to
 * a privileged lookup when direct access throws SecurityException, then records the field offsets
 * the methods use. clearWaiters and clearListeners install a tombstone node and return the
 * previous list, so only the first caller receives the real list and later callers get the
 * tombstone.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper
{

    public static final Unsafe UNSAFE;
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long threadOffset;
    public static final long nextWaiterOffset;

    static {
        // If the privileged lookup fails, the break skips the offset setup, which leaves UNSAFE
        // null and every offset at 0.
        Unsafe helper = null;
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long thread = 0L;
        long nextWaiter = 0L;
        initialize: {
            Unsafe unsafe;
            try {
                // Unsafe.getUnsafe throws SecurityException when the caller is not loaded by the
                // boot class loader, which is why the privileged lookup follows.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException tryReflectionInstead) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction(0));
                } catch (PrivilegedActionException e) {
                    ErrorReporter.failWithCause("Could not initialize intrinsics", e.getCause());
                    break initialize;
                }
            }

            try {
                waiters = unsafe.objectFieldOffset(AbstractFutureBase.class.getDeclaredField(""));
                listeners = unsafe.objectFieldOffset(AbstractFutureBase.class.getDeclaredField(""));
                value = unsafe.objectFieldOffset(AbstractFutureBase.class.getDeclaredField(""));
                thread = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
                nextWaiter = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
                // helper is assigned only after all five offsets have been resolved.
                helper = unsafe;
            } catch (NoSuchFieldException ex) {
                ErrorReporter.rethrow(ex);
            }
        }
        waitersOffset = waiters;
        listenersOffset = listeners;
        valueOffset = value;
        threadOffset = thread;
        nextWaiterOffset = nextWaiter;
        UNSAFE = helper;
    }

    @Override
    public final void setNextWaiter(final WaiterNode node, final WaiterNode next) {
        // These are plain putObject writes, not volatile or CAS updates.
        UnsafeAtomicHelper.UNSAFE.putObject(node, nextWaiterOffset, next);
    }

    @Override
    public final void setWaiterThread(final WaiterNode node, final Thread newValue) {
        UnsafeAtomicHelper.UNSAFE.putObject(node, threadOffset, newValue);
    }

    @Override
    public final boolean casWaiters(AbstractFutureBase future, final WaiterNode expect, final WaiterNode update) {
        // Retries while the field still holds expect, and returns false only once the field holds
        // something else. The same loop is used in casListeners and casValue.
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, waitersOffset, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, waitersOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casListeners(AbstractFutureBase future, final ListenerNode expect, final ListenerNode update) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, listenersOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(AbstractFutureBase future, final Object expect, final Object update) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, valueOffset, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, valueOffset) != expect) {
                return false;
            }
        }
    }


    @Override
    public final WaiterNode clearWaiters(final AbstractFutureBase future) {
        // Loops until the tombstone is installed or found already in place; in the second case the
        // tombstone itself is returned.
        final WaiterNode n = WaiterNode.TOMBSTONE;
        WaiterNode oldHead;
        do {
            oldHead = future.waiters;
            if (n == oldHead) {
                break;
            }
        } while (!casWaiters(future, oldHead, n));

        return oldHead;
    }

    @Override
    public final ListenerNode clearListeners(final AbstractFutureBase future) {
        // Same pattern as clearWaiters, applied to the listener list.
        final ListenerNode l = ListenerNode.TOMBSTONE;
        ListenerNode oldList;
        do {
            oldList = future.listeners;
            if (l == oldList) {
                break;
            }
        } while (!casListeners(future, oldList, l));

        return oldList;
    }
}
