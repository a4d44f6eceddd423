/*
 * Exposes the shared ConfigValues instance as the default configuration constant.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final ConfigValues DEFAULT_CONFIG = ConfigValues.INSTANCE;
}
