/*
 * Disposes by passing the stored target to one of three calls chosen by kind: kind 0 to b with a
 * BinaryFunction, kind 1 to a with a ProviderList3, and any other kind to SnapshotObserverKt.b
 * with a SnapshotObserver.
 */
package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

public final class SnapshotObserverHandle implements ObserverHandle {
    public final int kind;

    /**
     * Its type must match kind, or the cast in dispose throws.
     */
    public final Object target;

    public SnapshotObserverHandle(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Snapshot.Companion) null).b((BinaryFunction) obj);
                return;
            case 1:
                ((Snapshot.Companion) null).a((ProviderList3) obj);
                return;
            default:
                SnapshotObserverKt.b((SnapshotObserver) obj);
                return;
        }
    }
}
