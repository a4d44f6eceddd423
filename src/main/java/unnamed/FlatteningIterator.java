/*
 * Iterates every value across all the collections held in an ImmutableValueMap, in order. It walks
 * the outer list of collections and draws on one inner iterator at a time, moving to the next
 * collection only when the current one is used up.
 */
package unnamed;

public final class FlatteningIterator extends ReadOnlyIterator {
    public final ReadOnlyIterator outerIterator;
    public ReadOnlyIterator innerIterator;

    public FlatteningIterator(ImmutableValueMap multimap) {
        this.outerIterator = ((IndexedValueList) multimap.map.values()).listIterator(0);
        // Starts empty so that the first next() pulls the first collection from the outer
        // iterator.
        this.innerIterator = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The outer iterator advances only when the current inner iterator has nothing left.
        if (!this.innerIterator.hasNext()) {
            this.innerIterator = ((ValueCollection) this.outerIterator.next()).readOnlyIterator();
        }
        return this.innerIterator.next();
    }
}
