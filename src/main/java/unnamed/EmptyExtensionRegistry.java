/*
 * Single shared instance of an empty MediaUtils subclass, reached through INSTANCE.
 */
package unnamed;

public final class EmptyExtensionRegistry extends MediaUtils {
    public static final EmptyExtensionRegistry INSTANCE = new EmptyExtensionRegistry();
}
