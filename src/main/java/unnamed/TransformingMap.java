/*
 * Map view with two modes fixed by the constructor in kind. Kind 0 wraps a Map and runs each value
 * through a BinaryOperation with its key on get, remove and iteration, while keys, size and clear
 * go straight to the map. Kind 1 sits over an h05 and a collection: get accepts only a matching
 * ComparableRange, size reads h05's a, and clear drains the collection.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TransformingMap extends AbstractMap {
    public final int kind;
    public final Object backing;
    public final Object transformer;

    public TransformingMap(Map map, BinaryOperation entryTransformer) {
        super();
        this.kind = 0;
        // getClass() throws NullPointerException for a null map before it is stored.
        map.getClass();
        this.backing = (Map) map;
        this.transformer = entryTransformer;
    }

    /**
     * Hands a fresh iterator to DeviceInfo2.drain; clear relies on it in kind 1.
     */
    public final void drainIterator() {
        DeviceInfo2.drain(createIterator());
    }

    public final Iterator createIterator() {
        switch (this.kind) {
            case 0:
                Iterator it = ((Map) this.backing).entrySet().iterator();
                BinaryOperation entryTransformer = (BinaryOperation) this.transformer;
                // The EntryTransformer is built from the same transformer that get applies.
                EntryTransformer entryFunction = new EntryTransformer(entryTransformer, 1);
                return new TransformingIterator(it, entryFunction);
            default:
                return ((Iterable) this.backing).iterator();
        }
    }

    @Override // java.util.AbstractMap
    public void clear() {
        switch (this.kind) {
            case 0:
                ((Map) this.backing).clear();
                return;
            default:
                drainIterator();
                return;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Map) this.backing).containsKey(obj);
            default:
                // A range whose stored value is null therefore reports as absent.
                return get(obj) != null;
        }
    }

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        int i = this.kind;
        Object obj2 = this.transformer;
        Object obj3 = null;
        switch (i) {
            case 0:
                Map map = (Map) this.backing;
                Object obj4 = map.get(obj);
                // containsKey separates a key mapped to null from a missing one: for {a=null},
                // get(a) calls apply2(a, null), while get(b) returns null without calling the
                // transformer.
                if (obj4 != null || map.containsKey(obj)) {
                    obj3 = ((BinaryOperation) obj2).apply2(obj, obj4);
                }
                return obj3;
            default:
                if (obj instanceof ComparableRange) {
                    ComparableRange range = (ComparableRange) obj;
                    // The entry is found by lower bound and must also equal the whole query range;
                    // a query sharing only the lower bound returns null.
                    RangeEntry entry = (RangeEntry) ((h05) obj2).a.get(range.lowerBound);
                    if (entry != null && entry.range.equals(range)) {
                        obj3 = entry.value;
                    }
                }
                return obj3;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set keySet() {
        switch (this.kind) {
            case 0:
                return ((Map) this.backing).keySet();
            default:
                return super.keySet();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.backing;
                // The result is the transformed removed value; a missing key returns null and
                // skips the transformer.
                if (map.containsKey(obj)) {
                    return ((BinaryOperation) this.transformer).apply2(obj, map.remove(obj));
                }
                return null;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((Map) this.backing).size();
            default:
                // Kind 1 counts entries of h05's a, not of the backing collection.
                return ((h05) this.transformer).a.size();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Collection values() {
        switch (this.kind) {
            case 0:
                return new ValuesView(this);
            default:
                return super.values();
        }
    }

    /**
     * Roles are swapped versus kind 0: the h05 is kept in transformer and the collection in
     * backing.
     */
    public TransformingMap(h05 rangeMap, Collection collection) {
        super();
        this.kind = 1;
        this.transformer = rangeMap;
        this.backing = collection;
    }
}
