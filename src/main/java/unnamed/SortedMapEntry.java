/*
 * Map entry owned by a sorted entry map, with a fixed comparable key and a changeable value,
 * ordered by key. Its equals and hashCode follow the Map.Entry contract, so it matches any other
 * entry with an equal key and value. Changing the value goes through the owner's mutability check.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public Object value;
    public final Comparable key;

    /**
     * Copies the key and value out of another entry. The key must be Comparable, or the cast
     * throws ClassCastException.
     */
    public SortedMapEntry(SortedEntryMap sortedEntryMap, Map.Entry entry) {
        this(sortedEntryMap, (Comparable) entry.getKey(), entry.getValue());
    }

    public final Comparable getComparableKey() {
        return this.key;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortedMapEntry sortedMapEntry = (SortedMapEntry) obj;
        // Entries are ordered by key alone: equal keys compare as 0 even when the values differ
        // and equals is false. A null key on this entry throws NullPointerException.
        return this.key.compareTo(sortedMapEntry.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        Comparable comparable = this.key;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Keys and values are compared with equals, with null equal only to null. The other
            // side may be any Map.Entry, not only this class.
            if (comparable == null ? entry.getKey() == null : comparable.equals(entry.getKey())) {
                Object ownValue = this.value;
                Object value = entry.getValue();
                return ownValue == null ? value == null : ownValue.equals(value);
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int iHashCode = comparable == null ? 0 : comparable.hashCode();
        Object ownValue = this.value;
        // The hash is the XOR of the key and value hashes, using 0 for null, as Map.Entry
        // specifies. An equal entry from another map therefore hashes the same.
        return iHashCode ^ (ownValue != null ? ownValue.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The owner's check comes first, so if it throws, the old value stays in place.
        this.owner.checkMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append("=");
        sb.append(this.value);
        return sb.toString();
    }

    public SortedMapEntry(SortedEntryMap sortedEntryMap, Comparable comparable, Object obj) {
        this.owner = sortedEntryMap;
        this.key = comparable;
        this.value = obj;
    }
}
