/*
 * Process-wide singleton that reads a ConfigValue from an AtomicReference. getCurrent returns the
 * shared DEFAULT whenever the reference holds null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class GlobalConfigHolder {
    public static final GlobalConfigHolder INSTANCE = new GlobalConfigHolder();
    public static final ConfigValue DEFAULT = new ConfigValue();
    public final AtomicReference reference = new AtomicReference();

    public static GlobalConfigHolder getInstance() {
        return INSTANCE;
    }

    public final ConfigValue getCurrent() {
        ConfigValue cfg = (ConfigValue) reference.get();
        return cfg != null ? cfg : DEFAULT;
    }
}
