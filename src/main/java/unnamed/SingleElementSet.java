/*
 * An immutable set holding exactly one non-null element, answering size, hashing, membership and
 * iteration directly from that element.
 */
package unnamed;

public final class SingleElementSet extends CollectionBase2 {
    public final transient Object element;

    public SingleElementSet(Object element) {
        // getClass() dereferences the argument, so a null element throws NullPointerException at
        // construction.
        element.getClass();
        this.element = element;
    }

    @Override
    public final ElementList asImmutableList() {
        return ElementList.single(element);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // Writes the element at offset and returns the next free index; offset 3 returns 4.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final boolean contains(Object o) {
        return element.equals(o);
    }

    @Override
    public final boolean isPartialArray() {
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return new SingleElementIterator(element);
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its elements' hashes, which for a single element is just that
        // element's hash.
        return element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + element.toString() + "]";
    }
}
