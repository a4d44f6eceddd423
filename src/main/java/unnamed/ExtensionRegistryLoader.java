/*
 * Looks up the full protobuf ExtensionRegistry class once, at class load, and leaves
 * EXTENSION_REGISTRY_CLASS null when that class is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
    public static final Class EXTENSION_REGISTRY_CLASS;

    static {
        Class cls = null;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        EXTENSION_REGISTRY_CLASS = cls;
    }
}
