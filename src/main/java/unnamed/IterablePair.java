/*
 * Iterable over an owner object and a shared iterator, where index picks which of two PairIterator
 * modes each new iterator uses.
 */
package unnamed;

import java.util.Iterator;

public final class IterablePair implements Iterable {
    public final int index;
    public final Iterator it;
    public final Object owner;

    public IterablePair(Object obj, Iterator it, int i) {
        this.index = i;
        this.owner = obj;
        this.it = it;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Index 0 gives mode 0 and every other index gives mode 1. Each call builds a fresh
        // PairIterator over this object.
        switch (this.index) {
            case 0:
                return new PairIterator(this, 0);
            default:
                return new PairIterator(this, 1);
        }
    }
}
