/*
 * A live key set over a map whose values are collections, tied to an owning multimap's total
 * element count. Reads such as contains, size, equality and hashing go straight to the map.
 * Removing a key also lowers that total count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView extends AbstractSetBase {
    public final ListMultimapBase multimap;
    public final Map map;

    public MapKeySetView(ListMultimapBase listMultimapBase, Map map) {
        super(0);
        this.multimap = listMultimapBase;
        // A null map fails with NullPointerException here, before the field is set.
        map.getClass();
        this.map = (Map) map;
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        // Hands the iterator to DeviceInfo2.clearAll, so the map is not cleared directly.
        DeviceInfo2.clearAll(iterator());
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new CollectionIterator(this, this.map.entrySet().iterator());
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        int size;
        // Removing a key drops its whole collection. A key with 3 values lowers totalSize by 3 and
        // returns true, while a missing key returns false, and so does a key whose collection is
        // empty, though that key is still taken out of the map.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            size = collection.size();
            collection.clear();
            this.multimap.totalSize -= size;
        } else {
            size = 0;
        }
        return size > 0;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
