/*
 * Adds no members; subclasses get all their behavior directly from ur0.
 */
package unnamed;

public abstract class AbstractBaseTask extends ur0 {
}
