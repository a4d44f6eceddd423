/*
 * Queue contract: offer adds, poll removes, plus clear and isEmpty.
 */
package unnamed;

public interface tl4 {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
