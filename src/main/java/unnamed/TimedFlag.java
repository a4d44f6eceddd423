/*
 * Immutable pair of a boolean and a millisecond timestamp, both set at construction.
 */
package unnamed;

public final class TimedFlag {
   public final boolean enabled;
   public final long timestampMillis;

   public TimedFlag(boolean enabled, long timestampMillis) {
      this.enabled = enabled;
      this.timestampMillis = timestampMillis;
   }
}
