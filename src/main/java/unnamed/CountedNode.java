/*
 * A linked-list node whose one volatile int packs a pointer count in its upper 16 bits and a
 * cleaned-slot count below them. The node counts as removed once that int equals getMaxSlots(),
 * meaning zero pointers and every slot cleaned, and it has a successor. tryIncrementPointers adds
 * a pointer only while the node is not removed, releasePointer drops one, and onSlotCleaned calls
 * onSlotsCleaned when the last slot is cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class CountedNode extends ListNode implements Releasable {
    public static final AtomicIntegerFieldUpdater cleanedUpdater;
    public static final long cleanedOffset;
    public final long index;
    // Upper 16 bits count pointers to this node, lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    static {
        cleanedUpdater = AtomicIntegerFieldUpdater.newUpdater(CountedNode.class, "cleanedAndPointers$volatile");
        try {
            // The raw offset serves the Unsafe reads and compare-and-swap in tryIncrementPointers;
            // the updater serves the other atomic updates of the same field.
            cleanedOffset = Unsafe2.UNSAFE.objectFieldOffset(CountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public CountedNode(long j, CountedNode countedNode, int i) {
        super(countedNode);
        this.index = j;
        // Starts with i pointers and no cleaned slots; for i = 2 the int is 131072.
        this.cleanedAndPointers$volatile = i << 16;
    }

    @Override // unnamed.ListNode
    public final boolean isRemoved() {
        return Unsafe2.UNSAFE.getIntVolatile(this, cleanedOffset) == getMaxSlots() && getNext() != null;
    }

    public abstract int getMaxSlots();

    public abstract void processElement(int i, RunContext context);

    public final boolean releasePointer() {
        // 65536 is one pointer in the upper bits; true means the node just became removed.
        return cleanedUpdater.addAndGet(this, -65536) == getMaxSlots() && getNext() != null;
    }

    public final void onSlotCleaned() {
        if (cleanedUpdater.incrementAndGet(this) == getMaxSlots()) {
            onSlotsCleaned();
        }
    }

    public final boolean tryIncrementPointers() {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = Unsafe2.UNSAFE;
            offset = cleanedOffset;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // A removed node refuses new pointers; a lost compare-and-swap rereads the value and
            // retries.
            if (intVolatile == getMaxSlots() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, intVolatile, intVolatile + 65536));
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
