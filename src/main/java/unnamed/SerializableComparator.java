/*
 * Adapts a SortComparator to ih3 and Serializable, passing compare, hashCode and toString straight
 * to it. Serializing works only when the wrapped comparator is itself serializable.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableComparator extends ih3 implements Serializable {
    public final SortComparator comparator;

    public SerializableComparator(SortComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.comparator.compare(obj, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SerializableComparator) {
            // Compares by reference: wrappers around one comparator instance are equal, while
            // wrappers around two distinct but equal comparators are not.
            return this.comparator == ((SerializableComparator) obj).comparator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
