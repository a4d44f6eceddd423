/*
 * Read-only iterator over a SliceView's items that lazily skips the first offset items, then
 * yields items while its position stays below count. position counts skipped items too, so count
 * works as an end index: offset 2 and count 5 yield the items at indices 2, 3 and 4.
 */
package unnamed;

import java.util.Iterator;

public final class SliceIterator implements Iterator, FieldSetBase {
    public int position;

    public final SliceView source;

    public final Iterator delegate;

    public SliceIterator(SliceView source) {
        this.source = source;
        this.delegate = source.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Skip the items before the slice start
        while (this.position < this.source.offset && this.delegate.hasNext()) {
            this.delegate.next();
            ++this.position;
        }

        return this.position < this.source.count && this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        while (this.position < this.source.offset && this.delegate.hasNext()) {
            this.delegate.next();
            ++this.position;
        }

        if (this.position < this.source.count) {
            ++this.position;
            return this.delegate.next();
        }
        // Past the end, next calls ErrorReporter.noSuchElement before returning null.
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
