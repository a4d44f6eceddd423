/*
 * Abstract base that implements ConfigKey and adds no members of its own.
 */
package unnamed;

public abstract class ConfigKeyBase implements ConfigKey {
}
