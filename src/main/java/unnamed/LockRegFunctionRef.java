/*
 * Singleton function reference that registers a select clause on a LockImpl. If the given owner
 * already holds the lock, the select is told so through a marker. Otherwise it spins until it
 * either takes a free permit, registering the waiter at once, or queues a wrapped waiter.
 */
package unnamed;

public final class LockRegFunctionRef extends FunctionRef implements TriFunction {

    public static final LockRegFunctionRef INSTANCE;

    public LockRegFunctionRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    static {
        INSTANCE = new LockRegFunctionRef(3, LockImpl.class, "onLockRegFunction", "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LockImpl lock = (LockImpl) p0;
        Selection selection = (Selection) p1;
        NoValue unit = NoValue.VALUE;
        // An owner that already holds the lock is reported with the locked-by-owner marker and
        // never waits.
        if (p2 != null && lock.holdsLock(p2)) {
            MarkerSymbol marker = SharedHelpers.lockedByOwnerMarker;
            ((LockSelectWaiter) selection).onRegistered(marker);
            return unit;
        }
        LockSelectWaiter waiter = new LockSelectWaiter(lock, (LockSelectWaiter) selection, p2);
        do {
            // Take a free permit if there is one, otherwise try to queue the waiter.
            int available;
            do {
                available = SemaphoreBase.availablePermitsUpdater.getAndDecrement(lock);
            } while (available > lock.permits);
            // A positive value read before the decrement means a permit was taken; otherwise the
            // waiter is enqueued, and if that fails the outer loop tries again.
            if (available > 0) {
                waiter.onRegistered(unit);
                return unit;
            }
        } while (!lock.enqueue(waiter));
        return unit;
    }

}
