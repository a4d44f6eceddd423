/*
 * Performs the atomic field operations that FutureAtomics declares for PendingFuture and
 * WaiterNode objects, using five AtomicReferenceFieldUpdater instances supplied by the caller. The
 * clear methods swap a CLEARED sentinel into a future's listener or waiter field and return
 * whatever was there before. The set methods store a waiter's link or thread with lazySet. The cas
 * methods report whether a compare-and-set took effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterSet extends FutureAtomics {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater statusUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    /**
     * Argument order matters: the first updater is used for the waiter's thread, the second for
     * the link that setNextWaiter writes, the third for the future's waiter head, the fourth for
     * its listener field and the fifth for its value.
     */
    public AtomicUpdaterSet(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.prevUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.statusUpdater = atomicReferenceFieldUpdater4;
        this.resultUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final ListenerNode clearListeners(PendingFuture pendingFuture) {
        ListenerNode listenerNode = ListenerNode.CLEARED;
        return (ListenerNode) this.statusUpdater.getAndSet(pendingFuture, listenerNode);
    }

    @Override
    public final WaiterNode clearWaiters(PendingFuture pendingFuture) {
        WaiterNode waiterNode = WaiterNode.CLEARED;
        return (WaiterNode) this.headUpdater.getAndSet(pendingFuture, waiterNode);
    }

    /**
     * lazySet is an ordered write that other threads may see later than they would see a volatile
     * write; setWaiterThread stores its value the same way.
     */
    @Override
    public final void setNextWaiter(WaiterNode waiterNode, WaiterNode waiterNode2) {
        this.prevUpdater.lazySet(waiterNode, waiterNode2);
    }

    @Override
    public final void setWaiterThread(WaiterNode waiterNode, Thread thread) {
        this.threadUpdater.lazySet(waiterNode, thread);
    }

    /**
     * Retries while the field still holds the expected node and returns false as soon as the field
     * holds something else; casValue and casWaiters use the same loop.
     */
    @Override
    public final boolean casListeners(PendingFuture pendingFuture, ListenerNode listenerNode, ListenerNode listenerNode2) {
        while (!this.statusUpdater.compareAndSet(pendingFuture, listenerNode, listenerNode2)) {
            if (this.statusUpdater.get(pendingFuture) != listenerNode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(PendingFuture pendingFuture, Object obj, Object obj2) {
        while (!this.resultUpdater.compareAndSet(pendingFuture, obj, obj2)) {
            if (this.resultUpdater.get(pendingFuture) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(PendingFuture pendingFuture, WaiterNode waiterNode, WaiterNode waiterNode2) {
        while (!this.headUpdater.compareAndSet(pendingFuture, waiterNode, waiterNode2)) {
            if (this.headUpdater.get(pendingFuture) != waiterNode) {
                return false;
            }
        }
        return true;
    }
}
