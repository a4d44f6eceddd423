/*
 * Presents a view over another collection. Its iterator passes each element through the stored
 * ElementTransformer via MappedIterator, while size, isEmpty and clear go straight to the
 * delegate, so changes to either side show through.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredCollection extends AbstractCollection {
    public final Collection delegate;
    public final ElementTransformer filter;

    public FilteredCollection(Collection collection, ElementTransformer elementTransformer) {
        // getClass() throws NullPointerException on a null collection, so construction fails at
        // once instead of on first use.
        collection.getClass();
        this.delegate = collection;
        this.filter = elementTransformer;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Clearing the view empties the underlying collection itself.
        this.delegate.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Iterable
    public final Iterator iterator() {
        return new MappedIterator(this.delegate.iterator(), this.filter);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.delegate.size();
    }
}
