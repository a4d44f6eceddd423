/*
 * A SortedMap view over the superclass's backing map that keeps the shared mutex. headMap, subMap
 * and tailMap wrap the backing map's own range views in new instances that share the same mutex.
 * The key set is built lazily on first request and then reused.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizedSortedMap extends KeyedMap implements SortedMap {
    /**
     * This stays null until the first keySet call, and after that the same set instance is
     * returned every time.
     */
    public SortedSet keySetCache;
    public final MapBasedListMultimap mutex;

    public SynchronizedSortedMap(MapBasedListMultimap mapBasedListMultimap, SortedMap sortedMap) {
        super(mapBasedListMultimap, sortedMap);
        this.mutex = mapBasedListMultimap;
    }

    /**
     * Subclasses can override this to supply another key-set type, and getKeySetView still caches
     * whatever it returns.
     */
    public SortedSet createKeySet() {
        return new SortedKeySet(this.mutex, getBackingMap());
    }

    public SortedSet getKeySetView() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            sortedSet = createKeySet();
            this.keySetCache = sortedSet;
        }
        return sortedSet;
    }

    @Override
    public final Comparator comparator() {
        return getBackingMap().comparator();
    }

    public SortedMap getBackingMap() {
        // The cast holds because the constructor only takes a SortedMap and passes it to the
        // superclass.
        return (SortedMap) this.submap;
    }

    @Override
    public final Object firstKey() {
        return getBackingMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object k) {
        // The sub-view shares the parent's mutex, so writes through the view and through the
        // parent are guarded by the same lock object.
        return new SynchronizedSortedMap(this.mutex, getBackingMap().headMap(k));
    }

    @Override
    public Set keySet() {
        return getKeySetView();
    }

    @Override
    public final Object lastKey() {
        return getBackingMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object k, Object k2) {
        return new SynchronizedSortedMap(this.mutex, getBackingMap().subMap(k, k2));
    }

    @Override
    public SortedMap tailMap(Object k) {
        return new SynchronizedSortedMap(this.mutex, getBackingMap().tailMap(k));
    }
}
