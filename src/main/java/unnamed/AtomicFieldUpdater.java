/*
 * Implements AtomicOperations with synchronized blocks on the target Cell instead of hardware
 * compare-and-swap. Each compare-and-set compares a field by reference and writes only on a match.
 * Each get-and-clear swaps in the shared EMPTY sentinel and hands back the old list. Because these
 * read-modify-write steps all lock the same Cell, they are atomic with respect to one another.
 * That holds only against other code that also synchronizes on that Cell.
 */
package unnamed;

/**
 * Performs the state updates while holding the target's monitor.
 */
public final class AtomicFieldUpdater extends AtomicOperations {
    @Override
    public final ListenerNode getAndClearListeners(Cell instance) {
        ListenerNode empty = ListenerNode.EMPTY;
        synchronized (instance) {
            ListenerNode old = instance.listeners;
            // The write is skipped when the field already holds EMPTY, so the caller gets EMPTY
            // back, meaning nothing was registered.
            if (old != empty) {
                instance.listeners = empty;
            }
            return old;
        }
    }

    @Override
    public final WaiterNode getAndClearWaiters(Cell instance) {
        WaiterNode empty = WaiterNode.EMPTY;
        synchronized (instance) {
            WaiterNode old = instance.waiters;
            if (old != empty) {
                instance.waiters = empty;
            }
            return old;
        }
    }

    @Override
    public final void setWaiterNext(WaiterNode instance, WaiterNode value) {
        // A plain write with no monitor, unlike the Cell methods above.
        instance.next = value;
    }

    @Override
    public final void setWaiterThread(WaiterNode instance, Thread value) {
        instance.thread = value;
    }

    @Override
    public final boolean compareAndSetListeners(Cell instance, ListenerNode expect, ListenerNode update) {
        synchronized (instance) {
            // Compared with != so an equal but distinct node counts as a mismatch and nothing is
            // written.
            if (instance.listeners != expect) {
                return false;
            }
            instance.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(Cell instance, Object expect, Object update) {
        synchronized (instance) {
            if (instance.value != expect) {
                return false;
            }
            instance.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(Cell instance, WaiterNode expect, WaiterNode update) {
        synchronized (instance) {
            if (instance.waiters != expect) {
                return false;
            }
            instance.waiters = update;
            return true;
        }
    }
}
