/*
 * Holds a mutable long value, a lock object, and a last-report time starting at Long.MIN_VALUE.
 */
package unnamed;

public final class ThrottleState {
    public long lastReportTime = Long.MIN_VALUE;
    public final Object lock = new Object();
    public long value;

    public ThrottleState(long value) {
        this.value = value;
    }
}
