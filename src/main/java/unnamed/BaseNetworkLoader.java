/*
 * Abstract base with no members of its own that implements ComponentScheduler for subclasses.
 */
package unnamed;

public abstract class BaseNetworkLoader implements ComponentScheduler {}
