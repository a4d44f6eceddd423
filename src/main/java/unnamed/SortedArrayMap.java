/*
 * Maps Comparable keys by keeping up to arrayLimit entries in a sorted list found by binary
 * search, with any further entries held in a TreeMap overflow created on first need. Every key in
 * the list is smaller than every key in the overflow. putValue sends keys past the limit to the
 * overflow and, when the list is full, evicts its last entry there; removeAt refills the list from
 * the overflow's smallest entry. Mutating methods call checkMutable first, which goes to
 * ErrorReporter.unsupported once immutable is set, and size counts both stores.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public static final int DEFAULT_FLAG = 0;
    public boolean immutable;
    public volatile EntrySetView entrySetView;
    public final int arrayLimit;
    public List array;
    public Map overflowMap;
    public Map descendingView;

    public SortedArrayMap(int arrayLimit) {
        this.arrayLimit = arrayLimit;
        // Both stores start as shared empty collections; putValue and ensureSortedOverflow replace
        // them on the first write that needs them.
        this.array = Collections.EMPTY_LIST;
        Map emptyMap = Collections.EMPTY_MAP;
        this.descendingView = emptyMap;
        this.overflowMap = emptyMap;
    }

    // Index of the key in the array, or -(insertion point + 1) when it is absent
    public final int binarySearch(Comparable key) {
        // The last entry is checked first, so a key above every stored key returns at once. For
        // keys [2, 5, 9] and key 12, compare is positive and the result is -4, insertion point 3.
        int hi = this.array.size() - 1;

        if (hi >= 0) {
            int compare = key.compareTo(((SortedMapEntry) this.array.get(hi)).getComparableKey());

            if (compare > 0) {
                return -(hi + 2);
            } else if (compare == 0) {
                return hi;
            }
        }

        int lo = 0;
        while (lo <= hi) {
            int i = (hi + lo) / 2;

            int compare2 = key.compareTo(((SortedMapEntry) this.array.get(i)).getComparableKey());

            if (compare2 < 0) {
                hi = i - 1;
            } else if (compare2 <= 0) {
                return i;
            } else {
                lo = i + 1;
            }
        }

        // Example: key 6 in [2, 5, 9] probes 5 then 9, ends with lo = 2 and returns -3.
        return -(lo + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            ErrorReporter.unsupported();
        }
    }

    public final Map.Entry entryAt(int idx) {
        return (Map.Entry) this.array.get(idx);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.array.isEmpty()) {
            this.array.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparableKey = (Comparable) key;
        // A key sits in only one store, so the overflow is searched only when the list misses.
        return binarySearch(comparableKey) >= 0 || this.overflowMap.containsKey(comparableKey);
    }

    public final Iterable iterableEntries() {
        if (this.overflowMap.isEmpty()) {
            return JsonUtils.eventStore;
        }
        return this.overflowMap.entrySet();
    }

    // Replaces the shared empty map with a TreeMap the first time overflow storage is needed
    public final SortedMap ensureSortedOverflow() {
        checkMutable();
        // Only an empty map that is not yet a TreeMap is replaced, and descendingView is set to
        // the new TreeMap's descending view.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            TreeMap tmpMap = new TreeMap();
            this.overflowMap = tmpMap;
            this.descendingView = tmpMap.descendingMap();
        }
        return (SortedMap) this.overflowMap;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, DEFAULT_FLAG);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }
        SortedArrayMap other = (SortedArrayMap) o;
        int size = size();
        if (size == other.size()) {
            int sz = this.array.size();
            // With equal sizes but different list lengths, the same entries may be split
            // differently between the two stores, so the entry sets are compared instead.
            if (sz != other.array.size()) {
                return ((AbstractSet) entrySet()).equals(other.entrySet());
            }
            for (int i = 0; i < sz; i++) {
                if (!entryAt(i).equals(other.entryAt(i))) {
                    return false;
                }
            }
            // sz differing from size means there is overflow left to compare.
            if (sz != size) {
                return this.overflowMap.equals(other.overflowMap);
            }
            return true;
        }
        return false;
    }

    public final Object putValue(Comparable key, Object value) {
        checkMutable();
        int i = binarySearch(key);
        if (i >= 0) {
            return ((SortedMapEntry) this.array.get(i)).setValue(value);
        }
        checkMutable();
        // The list is allocated on first insert with room for arrayLimit entries.
        if (this.array.isEmpty() && !(this.array instanceof ArrayList)) {
            this.array = new ArrayList(this.arrayLimit);
        }
        int insertAt = -(i + 1);
        // Example with arrayLimit 3 and list [2, 5, 9]: key 12 has insertAt 3 and goes to the
        // overflow. Key 6 has insertAt 2, so 9 moves to the overflow and the list becomes [2, 5,
        // 6].
        if (insertAt >= this.arrayLimit) {
            return ensureSortedOverflow().put(key, value);
        }
        // A full array pushes its last entry into the overflow map
        if (this.array.size() == this.arrayLimit) {
            SortedMapEntry lastEntry = (SortedMapEntry) this.array.remove(this.arrayLimit - 1);
            ensureSortedOverflow().put(lastEntry.getComparableKey(), lastEntry.getValue());
        }
        this.array.add(insertAt, new SortedMapEntry(this, key, value));
        return null;
    }

    public final Object removeAt(int idx) {
        checkMutable();
        Object removed = ((SortedMapEntry) this.array.remove(idx)).getValue();
        // Refill the array with the smallest overflow entry
        if (!this.overflowMap.isEmpty()) {
            SortedMap overflowSorted = ensureSortedOverflow();
            Iterator iter = overflowSorted.entrySet().iterator();
            Map.Entry next = (Map.Entry) iter.next();
            // Appending the smallest overflow entry keeps the list sorted, since it exceeds every
            // remaining list key.
            this.array.add(new SortedMapEntry(this, next));
            iter.remove();
        }
        return removed;
    }

    @Override
    public final Object get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int i = binarySearch(comparableKey);
        if (i >= 0) {
            return ((SortedMapEntry) this.array.get(i)).getValue();
        }
        return this.overflowMap.get(comparableKey);
    }

    @Override
    public final int hashCode() {
        int sz = this.array.size();
        int hash = DEFAULT_FLAG;
        for (int i = DEFAULT_FLAG; i < sz; i++) {
            hash += ((SortedMapEntry) this.array.get(i)).hashCode();
        }
        // The list's entry hashes are summed, and the overflow's hash is added only when the
        // overflow holds entries.
        return this.overflowMap.size() > 0 ? hash + this.overflowMap.hashCode() : hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        return putValue((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparableKey = (Comparable) key;
        int i = binarySearch(comparableKey);
        if (i >= 0) {
            return removeAt(i);
        }
        // A missing key with an empty overflow returns null without touching the overflow map.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(comparableKey);
    }

    @Override
    public final int size() {
        return this.overflowMap.size() + this.array.size();
    }
}
