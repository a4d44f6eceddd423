/*
 * A single-method contract for objects that can be told to shut down.
 */
package unnamed;

public interface Shutdownable {

    public void shutdown();
}
