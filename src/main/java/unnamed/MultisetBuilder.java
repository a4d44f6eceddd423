/*
 * Accumulates element counts in an ObjectCountMap, with add counting a single occurrence. While
 * shared is set, the next non-zero addition first replaces the map with a fresh copy and clears
 * the flag. After that, writes go straight to the copy.
 */
package unnamed;

import java.util.Objects;

public final class MultisetBuilder extends CollectionBuilder {
    public ObjectCountMap multiset;
    public boolean shared;

    @Override
    public final CollectionBuilder add(Object element) {
        addOccurrences(1, element);
        return this;
    }

    public final void addOccurrences(int occurrences, Object element) {
        Objects.requireNonNull(this.multiset);
        // Adding zero returns early, and the map stays shared.
        if (occurrences == 0) {
            return;
        }
        // copy the counts before changing them while they are shared
        if (shared) {
            ObjectCountMap current = multiset;
            ObjectCountMap copy = new ObjectCountMap();
            copy.ensureCapacity(current.size);
            int index;
            if (current.size == 0) {
                index = -1;
            } else {
                index = 0;
            }
            // The copy walks slots 0 to size minus 1, and -1 ends the walk, so an empty map copies
            // nothing.
            while (index != -1) {
                AppUtils.checkElementIndex(index, current.size);
                Object key = current.keys[index];
                AppUtils.checkElementIndex(index, current.size);
                copy.put(key, current.values[index]);
                index++;
                if (index < current.size) {
                    continue;
                }
                index = -1;
            }
            multiset = copy;
        }
        shared = false;
        // A null element throws NullPointerException before any count changes, although a copy
        // made above has already replaced the map.
        element.getClass();
        ObjectCountMap current = multiset;
        // For example, an element counted 2 that receives 3 more occurrences ends at 5.
        current.put(element, current.get(element) + occurrences);
    }
}
