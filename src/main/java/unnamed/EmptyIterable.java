/*
 * Returns the shared AppUtils5.stateStore from every iterator call instead of creating a new
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return AppUtils5.stateStore;
    }
}
