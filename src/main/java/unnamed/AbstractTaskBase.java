/*
 * Empty abstract subclass of AbstractBase that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractTaskBase extends AbstractBase {
}
