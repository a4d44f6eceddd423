/*
 * Read-only list view over a gg2. Element reads and size go to the delegate's backing list b, n
 * throws, and getUnmodifiableView returns this view itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements ig2, RandomAccess {
    public final gg2 delegate;

    public UnmodifiableStringList(gg2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void n(v20 value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i) {
        // get casts each element to String, while getRaw returns the stored element of b with no
        // cast.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.b.get(i);
    }

    @Override
    public final List getUnderlyingElements() {
        // The wrapper stops callers of the underlying elements from writing through to delegate.b.
        return Collections.unmodifiableList(this.delegate.b);
    }

    @Override
    public final ig2 getUnmodifiableView() {
        return this;
    }

    @Override
    public final Iterator iterator() {
        // Iteration goes through q52 and e45 objects that wrap the delegate's own iterators.
        q52 iterator = new q52(1);
        iterator.b = this.delegate.iterator();
        return iterator;
    }

    @Override
    public final ListIterator listIterator(int i) {
        e45 listIterator = new e45(0);
        listIterator.b = this.delegate.listIterator(i);
        return listIterator;
    }

    @Override
    public final int size() {
        return this.delegate.b.size();
    }
}
