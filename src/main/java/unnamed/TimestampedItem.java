/*
 * Extends BaseRecord with a mutable long timestamp and adds no logic of its own.
 */
package unnamed;

public final class TimestampedItem extends BaseRecord {
    public long timestamp;
}
