/*
 * Mutable record of count, offset, value and index; the constructor only null-checks its argument
 * and keeps no reference to it.
 */
package unnamed;

public final class SlotEntry {
    public int count;
    public long offset;
    public Object value;
    public int index;

    public SlotEntry(ExtensionRegistryLite slotOwner) {
        slotOwner.getClass();
    }
}
