/*
 * Fixes a drift tolerance in nanoseconds once, when the class loads, from a system property given
 * in minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerConstants {
    public static final long driftToleranceNanos;
    public static final int zero;

    static {
        zero = 0;
        long longValue = Long.getLong("rx.scheduler.drift-tolerance", 15L);
        // With the default of 15 this is 15 × 60 × 10⁹ = 900,000,000,000 ns; an unparsable
        // property also falls back to 15.
        driftToleranceNanos = TimeUnit.MINUTES.toNanos(longValue);
    }
}
