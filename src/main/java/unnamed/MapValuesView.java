/*
 * Live collection of an IndexedHashMap's values. Reads and removals go straight to the map, and
 * adding is refused because a bare value has no key. Mutating operations first call the map's
 * checkMutable.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends MutableCollectionBase {
    public final IndexedHashMap map;

    public MapValuesView(IndexedHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedHashMap indexedMap = this.map;
        indexedMap.checkMutable();
        // Removes the single entry at the index indexOfValue reports, so with duplicate values one
        // call removes one entry. A negative index means no match.
        int index = indexedMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        indexedMap.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkMutable();
        // The mutability check runs before any element is visited, even when the argument
        // collection is empty.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }
}
