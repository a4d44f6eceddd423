/*
 * Presents the elements of a sorted source that pass filter as a SortedSet view. Range views wrap
 * the source's matching range in a new FilteredSortedSet with the same filter, and first and last
 * find the ends by scanning the source.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public final class FilteredSortedSet extends PredicateFilteredSet implements SortedSet {
    public FilteredSortedSet(Collection collection, CharPredicate charPredicate) {
        super(collection, charPredicate);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.source).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // Scans in ascending order and returns the first match; if nothing matches,
        // ErrorReporter.throwNoSuchElement is called.
        Iterator it = this.source.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (this.filter.apply(next)) {
                return next;
            }
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.source).headSet(obj), this.filter);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        SortedSet sortedSetHeadSet = (SortedSet) this.source;
        while (true) {
            // Works downward from the top: if the source's last element fails the filter, the
            // search narrows to the headSet below it. With no match the set eventually empties,
            // and SortedSet.last throws NoSuchElementException.
            Object objLast = sortedSetHeadSet.last();
            if (this.filter.apply(objLast)) {
                return objLast;
            }
            sortedSetHeadSet = sortedSetHeadSet.headSet(objLast);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.source).subSet(obj, obj2), this.filter);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.source).tailSet(obj), this.filter);
    }
}
