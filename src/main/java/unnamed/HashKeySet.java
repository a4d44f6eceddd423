/*
 * Presents the keys of a KeyHashMap as a Set, leaving storage, lookup and removal to the map. The
 * size is read straight from the map's entryCount. Bulk add, remove and retain first check that
 * the map is mutable, then defer to the superclass. EMPTY wraps the shared KeyHashMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class HashKeySet extends SizedAbstractSet implements Serializable {
    public static final HashKeySet EMPTY = new HashKeySet(KeyHashMap.EMPTY);
    public final KeyHashMap map;

    public HashKeySet() {
        this(new KeyHashMap());
    }

    public HashKeySet(KeyHashMap keyHashMap) {
        // getClass() throws NullPointerException for a null map before the field is stored.
        keyHashMap.getClass();
        super(0);
        this.map = keyHashMap;
    }

    public HashKeySet(int i) {
        KeyHashMap keyHashMap = new KeyHashMap(i);
        super(0);
        this.map = keyHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        // A negative result from addKey is reported as no change.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // collection.getClass() fails fast on a null argument, and checkIsMutable runs before any
        // element is touched.
        collection.getClass();
        this.map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.entryCount;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayItemIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        KeyHashMap keyHashMap = this.map;
        keyHashMap.checkIsMutable();
        // A negative index means the key is absent, so false is returned and the map is left
        // untouched.
        int index = keyHashMap.findKey(obj);
        if (index < 0) {
            return false;
        }
        keyHashMap.removeKeyAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }
}
