/*
 * Serves as both the entry view and the element view of a CountMapMultiset, switching on kind in
 * each method. Membership and size read the multiset's count map directly, while iteration,
 * copying and list access go through the list returned by getList.
 */
package unnamed;

/**
 * Read-only view over a multiset: kind 0 holds its counted entries, any other kind its distinct
 * elements.
 */
public final class ViewCollection extends CollectionBase2 {
    public final int kind;
    public final n52 source;

    public ViewCollection(n52 source, int i) {
        super();
        this.kind = i;
        this.source = source;
    }

    @Override
    public final ReadOnlyIterator listIterator() {
        return getList().listIterator(0);
    }

    @Override
    public final ReadOnlyList asList() {
        return new CollectionListView(this);
    }

    @Override
    public final int copyIntoArray(int i, Object[] array) {
        return getList().copyIntoArray(i, array);
    }

    @Override
    public final boolean contains(Object obj) {
        n52 multiset = this.source;
        switch (this.kind) {
            case 0:
                if (obj instanceof CountedEntry) {
                    CountedEntry entry = (CountedEntry) obj;
                    // An entry belongs only if its count is positive and equals the stored count:
                    // with a counted twice, (a, 2) is contained and (a, 1) is not.
                    if (entry.getCount() > 0) {
                        Object element = entry.element;
                        if (((CountMapMultiset) multiset).counts.get(element) == entry.getCount()) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return ((CountMapMultiset) multiset).contains(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                // The entry view hashes like its multiset.
                return this.source.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean isPartial() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final int size() {
        n52 multiset = this.source;
        switch (this.kind) {
            case 0:
                CountMapMultiset countMapMultiset = (CountMapMultiset) multiset;
                // Entries and distinct elements are equal in number, so this reuses the element
                // view, creating it and caching it on the multiset on first use.
                ViewCollection elementSet = countMapMultiset.elementSet;
                if (elementSet == null) {
                    elementSet = new ViewCollection(countMapMultiset, 1);
                    countMapMultiset.elementSet = elementSet;
                }
                return elementSet.size();
            default:
                // The count map holds one key per distinct element.
                return ((CountMapMultiset) multiset).counts.size;
        }
    }
}
