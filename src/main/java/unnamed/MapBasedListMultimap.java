/*
 * List multimap over a backing map supplied by the caller. Its map and key-set views match the
 * kind of backing map, and each key's collection comes from a list factory.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class MapBasedListMultimap extends ListMultimapBase {
    public transient ListFactory listFactory;

    @Override
    public final Map asMap() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap;
        // reversing the checks would lose the navigable view.
        return map instanceof NavigableMap ? new NavigableKeyedMap(this, (NavigableMap) map) : map instanceof SortedMap ? new x1(this, (SortedMap) map) : new KeyedMap(this, map);
    }

    @Override
    public final Set keySet() {
        Map map = this.map;
        return map instanceof NavigableMap ? new NavigableKeySet(this, (NavigableMap) map) : map instanceof SortedMap ? new SortedKeySet(this, (SortedMap) map) : new MapKeySetView(this, map);
    }

    @Override
    public final Collection createCollection() {
        // listFactory is not set by the constructor and must be assigned before the first
        // collection is created.
        return (List) this.listFactory.get();
    }

    public MapBasedListMultimap(Map map) {
        super(map);
    }
}
