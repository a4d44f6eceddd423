/*
 * Two-call contract: ask whether it is running, and request shutdown.
 */
package unnamed;

public interface Stoppable {
    boolean isRunning();

    void shutdown();
}
