/*
 * Declares a cancellable async request that can report status, pause, clear and recycle.
 */
package unnamed;

public interface AsyncRequest {
    boolean isCancelled();

    boolean isFailed();

    void clear();

    boolean isEquivalentTo(AsyncRequest other);

    void recycle();

    boolean isComplete();

    boolean isRunning();

    void pause();
}
