/*
 * Deque of plain objects whose subclasses must define their own add behaviour.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class PendingQueue extends ArrayDeque<Object> {
    @Override
    public abstract boolean add(Object o);
}
