/*
 * Provides a process-wide extension registry, looked up once and cached. It tries to call a static
 * getEmptyRegistry method on the class named by ExtensionRegistryLoader2 and falls back to the
 * shared empty registry.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY = new ExtensionRegistryLite();
    public final Map emptyMap = Collections.EMPTY_MAP;
    public static volatile ExtensionRegistryLite defaultInstance;

    public static ExtensionRegistryLite getDefaultInstance() {
        ExtensionRegistryLite extensionRegistryLite = defaultInstance;
        if (extensionRegistryLite == null) {
            // Double-checked locking: defaultInstance is volatile and is re-read under the lock,
            // so only one thread does the reflective lookup and every later call returns the
            // cached value without locking.
            synchronized (ExtensionRegistryLite.class) {
                extensionRegistryLite = defaultInstance;
                if (extensionRegistryLite == null) {
                    Class registryClass = ExtensionRegistryLoader2.extensionRegistryClass;
                    extensionRegistryLite = null;
                    if (registryClass != null) {
                        try {
                            // A missing class, a missing method or any exception from the call all
                            // end in EMPTY_REGISTRY, so this method itself does not fail on a
                            // failed lookup.
                            extensionRegistryLite = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception e) {
                            // Falls back to the empty registry below.
                        }
                    }
                    if (extensionRegistryLite == null) {
                        extensionRegistryLite = EMPTY_REGISTRY;
                    }
                    defaultInstance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }
}
