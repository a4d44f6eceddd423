/*
 * A MultiLookup that maps a key object to a list of results.
 */
package unnamed;

import java.util.List;

public interface ItemLookup extends MultiLookup {
    List get(Object obj);
}
