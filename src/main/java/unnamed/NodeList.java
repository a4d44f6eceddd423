/*
 * An ordered, mutable list of TextSerializable nodes that is itself a node. Its equality, hashing
 * and iteration all go straight to the backing ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NodeList extends TextSerializable implements Iterable {
    public final ArrayList items = new ArrayList();

    public final void add(TextSerializable node) {
        this.items.add(node);
    }

    public final boolean equals(Object obj) {
        // Two lists are equal when they hold equal items in the same order, as ArrayList.equals
        // decides.
        return obj == this || ((obj instanceof NodeList) && ((NodeList) obj).items.equals(this.items));
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final Iterator iterator() {
        return this.items.iterator();
    }
}
