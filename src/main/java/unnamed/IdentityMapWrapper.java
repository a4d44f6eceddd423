/*
 * Wraps an IdentityHashMap so that two wrappers compare by content: keys must be the same objects,
 * and values are matched with Utils.areEqual. EMPTY is a shared wrapper around an empty map.
 */
package unnamed;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class IdentityMapWrapper
{
    public static final IdentityMapWrapper EMPTY;
    public final IdentityHashMap map;
    
    static {
        EMPTY = new IdentityMapWrapper(new IdentityHashMap());
    }
    
    public IdentityMapWrapper(final IdentityHashMap map) {
        this.map = map;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (IdentityMapWrapper.class != o.getClass()) {
                return false;
            }
            final IdentityHashMap map = ((IdentityMapWrapper)o).map;
            final IdentityHashMap map2 = this.map;
            if (map2.size() == map.size()) {
                for (final Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                    // containsKey is checked first because get returns null both for a missing key
                    // and for a key mapped to null. IdentityHashMap matches keys by reference.
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    if (!Utils.areEqual(entry.getValue(), map.get(entry.getKey()))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final Iterator iterator = this.map.entrySet().iterator();
        int n = 0;
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            // Each entry adds Arrays.hashCode of its key and value, which is
            // 31*(31+keyHash)+valueHash; for example, hashes 1 and 2 give 994. Summing keeps the
            // total independent of iteration order.
            n += Arrays.hashCode(new Object[] { entry.getKey(), entry.getValue() });
        }
        return n;
    }
    
    @Override
    public final String toString() {
        return this.map.toString();
    }
}
