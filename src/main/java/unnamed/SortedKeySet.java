/*
 * Presents the keys of a SortedMap as a SortedSet for a MapBasedListMultimap. Ordering queries go
 * straight to the map. Each range view wraps the matching sub-map in a new SortedKeySet with the
 * same owner, so views stay backed by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends MapKeySetView implements SortedSet {
    public final MapBasedListMultimap owner;

    public SortedKeySet(MapBasedListMultimap owner, SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    public SortedMap getSortedMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // firstKey throws NoSuchElementException on an empty map, and lastKey below does the same,
        // so first and last throw too.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        SortedMap head = getSortedMap().headMap(toElement);
        return new SortedKeySet(this.owner, head);
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap subMap = getSortedMap().subMap(fromElement, toElement);
        return new SortedKeySet(this.owner, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedMap tail = getSortedMap().tailMap(fromElement);
        return new SortedKeySet(this.owner, tail);
    }
}
