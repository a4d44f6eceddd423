/*
 * Base class for a multimap that keeps each key's values in a List inside a backing map;
 * subclasses pick the list type through createCollection. put and clear keep totalSize equal to
 * the total number of values, so size needs no scan. get returns a key-bound wrapper even for an
 * absent key, backed by a fresh empty list. The views and iterators are built over this object and
 * its map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public abstract class ListMultimapBase extends MultimapBase implements ItemLookup, Serializable {

    public final transient Map map;
    /**
     * Holds the count of values under all keys. Any code that adds or removes values must update
     * it.
     */
    public transient int totalSize;

    public ListMultimapBase(Map map) {
        super(0);
        // The map must start empty, or totalSize, which starts at 0, would not match its contents.
        AppUtils.checkTrueOrAssert(map.isEmpty());
        this.map = map;
    }

    @Override
    public final void clear() {
        Map map = this.map;
        // Each value list is cleared before the map is cleared, so wrappers that still hold a list
        // see it empty.
        for (Collection collection : (Collection<Collection>) map.values()) {
            collection.clear();
        }
        map.clear();
        this.totalSize = 0;
    }

    @Override
    public Map createAsMap() {
        return new KeyedMap(this, this.map);
    }

    @Override
    public final Collection createValues() {
        return new MultimapCollectionView(this, 0);
    }

    public abstract Collection createCollection();

    @Override
    public Set createKeySet() {
        return new MapKeySetView(this, this.map);
    }

    @Override
    public final Collection createEntries() {
        return new MultimapCollectionView(this, 1);
    }

    @Override
    public final List get(Object key) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            // For an absent key, the new list is not put into the map here; the wrapper receives
            // the key instead.
            collection = createCollection();
        }
        List list = (List) collection;
        // Lists that implement RandomAccess get a wrapper of the matching kind, so callers keep
        // that marker.
        return list instanceof RandomAccess ? new RandomAccessWrappedList(this, key, list, null) : new WrappedList(this, key, list, null);
    }

    @Override
    public final Iterator createEntryIterator() {
        return new MultimapIterator(this, 1);
    }

    @Override
    public final boolean put(Object key, Object value) {
        Map map = this.map;
        Collection collection = (Collection) map.get(key);
        // A key enters the map only when its first value is accepted, so put never leaves an empty
        // list in the map.
        if (collection == null) {
            Collection createCollection = createCollection();
            if (createCollection.add(value)) {
                this.totalSize++;
                map.put(key, createCollection);
                return true;
            }
            ErrorReporter.assertionFailed("New Collection violated the Collection spec");
            return false;
        }
        // A rejected add returns false and leaves totalSize unchanged.
        if (!collection.add(value)) {
            return false;
        }
        this.totalSize++;
        return true;
    }

    @Override
    public final int size() {
        return this.totalSize;
    }
}
