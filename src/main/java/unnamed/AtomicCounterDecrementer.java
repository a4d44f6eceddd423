/*
 * Supplies an AbstractAppUtils calculation that atomically decrements an int field of the given
 * FutureCombiner through the stored field updater and returns the new value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicCounterDecrementer extends AbstractAppUtils {
    public final AtomicIntegerFieldUpdater counter;

    public AtomicCounterDecrementer(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        super(2);
        this.counter = atomicIntegerFieldUpdater;
    }

    @Override // unnamed.AbstractAppUtils
    public final int calculate(FutureCombiner futureCombiner) {
        // decrementAndGet returns the value after subtracting one, so a field holding 1 yields 0.
        return this.counter.decrementAndGet(futureCombiner);
    }
}
