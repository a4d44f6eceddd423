/*
 * Abstract source of a config selector; subclasses implement getConfigSelector, and a shared key
 * constant names it.
 */
package unnamed;

public abstract class ConfigSelectorProvider {
    public static final TextValue CONFIG_SELECTOR_KEY = new TextValue("internal:io.grpc.config-selector");

    public abstract MultiTypeHolder2 getConfigSelector();
}
