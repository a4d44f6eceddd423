/*
 * Wraps a single map reference so it can be passed around as one object.
 */
package unnamed;

import java.util.Map;

public final class MapHolder2 {
    public final Map map;

    public MapHolder2(Map map) {
        this.map = map;
    }
}
