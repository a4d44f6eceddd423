/*
 * Implements AppUtils2's event hooks as atomic writes to an int field of each Event2, reached
 * through the supplied updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFieldLock extends AppUtils2 {
    public final AtomicIntegerFieldUpdater stateUpdater;

    public AtomicFieldLock(AtomicIntegerFieldUpdater stateUpdater) {
        this.stateUpdater = stateUpdater;
    }

    @Override // unnamed.AppUtils2
    public final boolean consumeEvent(Event2 event) {
        // Succeeds for only one caller, the one that moves the field from 0 to -1; dispatchEvent
        // puts it back to 0.
        return this.stateUpdater.compareAndSet(event, 0, -1);
    }

    @Override // unnamed.AppUtils2
    public final void dispatchEvent(Event2 event) {
        this.stateUpdater.set(event, 0);
    }
}
