/*
 * Collects non-null elements into an array and builds an immutable collection chosen by the count.
 * Zero elements give a shared empty constant, one gives a single-element holder, and more give a
 * collection built from the array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableListBuilder extends ArrayBuilder {
    public ImmutableListBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final CollectionBuilder add(Object element) {
        this.addChecked(element);
        return this;
    }

    public final void addChecked(Object element) {
        // getClass() throws NullPointerException on a null element, so nulls are rejected before
        // they are appended.
        element.getClass();
        this.append(element);
    }

    public final CollectionBase2 build() {
        CollectionBase2 list;
        int n;
        if (size == 0) {
            list = ImmutableSmallSet.EMPTY;
        }
        else  if (size != 1) {
            n = size;
            Object[] objectArray = contents;
            // After this call, size is reset from the built collection's size and forceCopy is
            // set, since the built collection was given this same contents array.
            list = CollectionBase2.fromArray(n, objectArray);
            size = list.size();
            this.forceCopy = true;
        } else {
            Object t = contents[0];
            Objects.requireNonNull(t);
            list = new lm4(t);
        }
        return list;
    }
}
