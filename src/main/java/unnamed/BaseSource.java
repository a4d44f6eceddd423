/*
 * Abstract base for ConfigKey implementations that adds no members of its own.
 */
package unnamed;

public abstract class BaseSource implements ConfigKey {
}
