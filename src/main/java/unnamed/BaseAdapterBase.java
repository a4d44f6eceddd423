/*
 * Abstract base that extends Item11 and adds no members of its own.
 */
package unnamed;

public abstract class BaseAdapterBase extends Item11 {
}
