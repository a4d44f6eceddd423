/*
 * Mutable holder with a single public HolderEntry field, which stays null until something assigns
 * it.
 */
package unnamed;

public final class PrimitiveHolder {
    public HolderEntry entry;
}
