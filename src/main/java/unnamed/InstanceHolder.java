/*
 * Keeps one public static InstanceHolder slot, null until assigned.
 */
package unnamed;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
