/*
 * Immutable value holding a timestamp, a label and an enabled flag, all set once in the
 * constructor.
 */
package unnamed;

public final class TimestampedLabel {

    public final long timestamp;
    public final String label;
    public final boolean enabled;

    public TimestampedLabel(long timestamp, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

}
