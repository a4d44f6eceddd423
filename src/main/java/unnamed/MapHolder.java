/*
 * Value wrapper whose equality, hash code and string form all delegate to the wrapped map, so two
 * holders with equal maps are interchangeable as keys.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHolder {
    /**
     * Shared instance over an unmodifiable empty map, which cannot be filled through this holder.
     */
    public static final MapHolder EMPTY = new MapHolder(Collections.unmodifiableMap(new HashMap()));
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MapHolder)) {
            return false;
        }
        return this.map.equals(((MapHolder) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
