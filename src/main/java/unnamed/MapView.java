/*
 * Live set view over a MapStore: kind 0 acts as the entry set and any other kind as the key set.
 * Lookups and removals go through the store's findNode and removeNode, so the view always reflects
 * the map, and removing through it changes the map. size and clear act the same in both modes, and
 * iteration uses EntryIterator in the matching mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
    public final int kind;
    public final MapStore map;

    public MapView(MapStore mapStore, int i) {
        super();
        this.kind = i;
        this.map = mapStore;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                MapStore mapStore = this.map;
                Object key = entry.getKey();
                MapNode findNode = null;
                // A null key is never looked up, and a ClassCastException from findNode counts as
                // not found, so contains returns false rather than throwing.
                if (key != null) {
                    try {
                        findNode = mapStore.findNode(key, false);
                    } catch (ClassCastException e) {
                        findNode = null;
                    }
                }
                // An entry matches only if its key is present and the values are equal under
                // Objects.equals; with {a=1}, (a,1) matches and (a,2) does not.
                return (findNode == null || !Objects.equals(findNode.value, entry.getValue())) ? false : true;
            default:
                // In key-set mode, contains is a plain containsKey on the store.
                return this.map.containsKey(o);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object o) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                MapStore mapStore = this.map;
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                MapNode findNode = null;
                if (key != null) {
                    try {
                        findNode = mapStore.findNode(key, false);
                    } catch (ClassCastException e) {
                        findNode = null;
                    }
                }
                if (findNode != null && Objects.equals(findNode.value, entry.getValue())) {
                    z = true;
                }
                // The node is removed only after the same key-and-value match that contains uses,
                // so (a,2) leaves {a=1} unchanged.
                if (!z) {
                    return false;
                }
                this.map.removeNode(findNode, true);
                return true;
            default:
                MapStore mapStore2 = this.map;
                MapNode findNode2 = null;
                if (o != null) {
                    try {
                        findNode2 = mapStore2.findNode(o, false);
                    } catch (ClassCastException e) {
                    }
                }
                if (findNode2 != null) {
                    this.map.removeNode(findNode2, true);
                }
                // Returns true exactly when a node for the key was found and removed.
                return findNode2 != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The iterator gets the same mode number as the view, so it yields entries or keys
                // to match.
                return new EntryIterator(this.map, 0);
            default:
                return new EntryIterator(this.map, 1);
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Size comes straight from the store's size field, so both views always report the
                // map's size.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
