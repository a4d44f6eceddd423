/*
 * Marker interface that gives SimpleQueue a distinct type and adds no methods.
 */
package unnamed;

public interface PlainQueue extends SimpleQueue {
}
