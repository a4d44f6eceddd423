/*
 * Abstract set that takes its size from the subclass's getSize and leaves add abstract, so each
 * subclass defines insertion.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet extends AbstractSet implements Set, DecoratedSource {
    public SizedAbstractSet() {
    }

    @Override
    public abstract boolean add(Object obj);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public SizedAbstractSet(int i) {
    }
}
