/*
 * Looks up the shaded protobuf ExtensionRegistry class once, when the class loads. The field stays
 * null when that class is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLoader2 {
  public static final Class extensionRegistryClass;

  static {
    Class<?> clazz = null;
    try {
      clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      // the class is not found
    }
    extensionRegistryClass = clazz;
  }
}
