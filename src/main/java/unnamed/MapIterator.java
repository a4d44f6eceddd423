/*
 * Iterates a BuilderMap's parallel keys and values arrays through the index and lastIndex cursor
 * inherited from MapIterator2. Kind 0 yields MapEntry views and any other kind yields values.
 * appendEntry and entryHashCode each use up one entry to build text or a hash. Every step reads
 * the slot at index, moves index past it, records it as lastIndex and then calls
 * advanceToNextValid.
 */
package unnamed;

import java.util.Iterator;

public final class MapIterator extends MapIterator2 implements Iterator, FieldSetBase {
    // 0 iterates entries, otherwise values
    public final int kind;

    /**
     * The boolean is not read here; this form builds an entry iterator (kind 0).
     */
    public MapIterator(BuilderMap map, boolean key) {
        super(map);
        this.kind = 0;
    }

    /**
     * Appends one entry as key=value, such as "a=1". It writes "(this Map)" when the key or value
     * is the map itself, which keeps a self-containing map from recursing forever. Past the end it
     * calls throwNoSuchElement.
     */
    public void appendEntry(StringBuilder sb) {
        if (this.index >= this.map.size) {
            ErrorReporter.throwNoSuchElement();
            return;
        }
        int i = this.index;
        this.index = i + 1;
        this.lastIndex = i;
        Object obj = this.map.keys[i];
        if (obj == this.map) {
            sb.append("(this Map)");
        } else {
            sb.append(obj);
        }
        sb.append('=');
        Object[] values = this.map.values;
        Object obj2 = values[this.lastIndex];
        if (obj2 == this.map) {
            sb.append("(this Map)");
        } else {
            sb.append(obj2);
        }
        advanceToNextValid();
    }

    /**
     * Follows the Map.Entry hash rule: key hash XOR value hash, with null counted as 0. For
     * example, key hash 5 and value hash 3 give 6.
     */
    public int entryHashCode() {
        int i = 0;
        if (this.index >= this.map.size) {
            ErrorReporter.throwNoSuchElement();
            return 0;
        }
        int i2 = this.index;
        this.index = i2 + 1;
        this.lastIndex = i2;
        Object obj = this.map.keys[i2];
        int iHashCode = obj != null ? obj.hashCode() : 0;
        Object[] values = this.map.values;
        Object obj2 = values[this.lastIndex];
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        int i3 = iHashCode ^ i;
        advanceToNextValid();
        return i3;
    }

    public MapIterator(BuilderMap map, int i) {
        super(map);
        this.kind = i;
    }

    @Override
    public final Object next() {
        int i = this.kind;
        BuilderMap map = this.map;
        switch (i) {
            case 0:
                // Checked before any cursor move, so a concurrent change is reported without
                // consuming an element.
                checkForComodification();
                if (this.index >= map.size) {
                    ErrorReporter.throwNoSuchElement();
                    return null;
                }
                int i2 = this.index;
                this.index = i2 + 1;
                this.lastIndex = i2;
                // The entry keeps the map and slot index instead of copied key and value.
                MapEntry entry = new MapEntry(map, i2);
                advanceToNextValid();
                return entry;
            default:
                checkForComodification();
                if (this.index >= map.size) {
                    ErrorReporter.throwNoSuchElement();
                    return null;
                }
                int i3 = this.index;
                this.index = i3 + 1;
                this.lastIndex = i3;
                Object obj = map.values[this.lastIndex];
                advanceToNextValid();
                return obj;
        }
    }
}
