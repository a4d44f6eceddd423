/*
 * Marker interface that extends ListenableResult and adds no members of its own.
 */
package unnamed;

public interface ExtendedListenableFuture extends ListenableResult {}
