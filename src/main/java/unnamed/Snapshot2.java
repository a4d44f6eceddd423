/*
 * Pairs an item list with a property map in final fields; EMPTY uses the shared empty list and
 * map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Snapshot2 {
    public static final Snapshot2 EMPTY = new Snapshot2(Collections.EMPTY_LIST, Collections.EMPTY_MAP);
    public final List items;
    public final Map properties;

    public Snapshot2(List items, Map properties) {
        this.properties = properties;
        this.items = items;
    }
}
