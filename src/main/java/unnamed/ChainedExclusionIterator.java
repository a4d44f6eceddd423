/*
 * Walks both collections of a UnionView lazily, filtering the second with a contains check against
 * the first.
 */
package unnamed;

import java.util.Iterator;

// Yields every element of the first collection, then those of the second that the first lacks.
public final class ChainedExclusionIterator extends AbstractIterator {
    public final Iterator firstIterator;
    public final UnionView collections;
    public final Iterator secondIterator;

    public ChainedExclusionIterator(UnionView unionView) {
        this.collections = unionView;
        this.firstIterator = unionView.first.iterator();
        this.secondIterator = unionView.second.iterator();
    }

    @Override
    public final Object computeNext() {
        Iterator it = this.firstIterator;
        if (it.hasNext()) {
            return it.next();
        }
        while (true) {
            Iterator it2 = this.secondIterator;
            if (it2.hasNext()) {
                Object next = it2.next();
                // Only membership in the first collection is checked, so duplicates within the
                // second collection all come through.
                if (!this.collections.first.contains(next)) {
                    return next;
                }
            } else {
                // Reached only after both iterators are exhausted; the state is set to 3 before
                // returning null.
                this.state = 3;
                return null;
            }
        }
    }
}
