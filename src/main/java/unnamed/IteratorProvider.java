/*
 * An Iterable that returns a new ReadOnlyIterator on each iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorProvider implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new ReadOnlyIterator();
    }
}
