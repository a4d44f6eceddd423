/*
 * Wraps a collection as a one-argument function that returns a Boolean from one of five
 * persistent-list and snapshot-collection helpers, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionContainsFunction implements bs1 {
    public final int kind;
    public final Collection collection;

    public CollectionContainsFunction(Collection collection, int i) {
        this.kind = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 accept any argument, but kind 3 casts it to List and kind 4 or higher casts
        // it to Set, so any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(AbstractPersistentList.a(this.collection, obj));
            case 1:
                return Boolean.valueOf(AbstractPersistentList.b(this.collection, obj));
            case 2:
                return Boolean.valueOf(PersistentVectorBuilder.a(this.collection, obj));
            case 3:
                return Boolean.valueOf(SnapshotStateList.s(this.collection, (List) obj));
            default:
                return Boolean.valueOf(SnapshotStateSet.r(this.collection, (Set) obj));
        }
    }
}
