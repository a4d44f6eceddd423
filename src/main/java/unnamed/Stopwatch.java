/*
 * Measures time elapsed since start with System.nanoTime and prints it to four significant digits
 * in the largest unit that holds at least one whole unit.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public boolean running;
    public long startTicks;

    /**
     * Returns 0 unless the stopwatch is running, so one that was never started prints "0.000 ns".
     */
    public final long elapsedNanos() {
        return this.running ? System.nanoTime() - this.startTicks : 0L;
    }

    public final void start() {
        boolean z;
        if (!this.running) {
            z = true;
        } else {
            z = false;
        }
        // checkState is passed false, with an already-running message, when start is called a
        // second time.
        AppUtils.checkState(z, "This stopwatch is already running.");
        this.running = true;
        this.startTicks = System.nanoTime();
    }

    @Override
    public final String toString() {
        long elapsedNanos = elapsedNanos();
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        TimeUnit timeUnit2 = TimeUnit.DAYS;
        // Units are tried from days down to microseconds by integer division, and nanoseconds
        // remain if every quotient is 0. Example: 90 s is 90,000,000,000 ns, giving 0 days, 0
        // hours and 1 minute, so MINUTES is chosen.
        if (elapsedNanos / 86400000000000L > 0) {
            timeUnit = timeUnit2;
        } else {
            timeUnit2 = TimeUnit.HOURS;
            if (elapsedNanos / 3600000000000L > 0) {
                timeUnit = timeUnit2;
            } else {
                timeUnit2 = TimeUnit.MINUTES;
                if (elapsedNanos / 60000000000L > 0) {
                    timeUnit = timeUnit2;
                } else {
                    timeUnit2 = TimeUnit.SECONDS;
                    if (elapsedNanos / 1000000000 > 0) {
                        timeUnit = timeUnit2;
                    } else {
                        timeUnit2 = TimeUnit.MILLISECONDS;
                        if (elapsedNanos / 1000000 > 0) {
                            timeUnit = timeUnit2;
                        } else {
                            timeUnit2 = TimeUnit.MICROSECONDS;
                            if (elapsedNanos / 1000 > 0) {
                                timeUnit = timeUnit2;
                            }
                        }
                    }
                }
            }
        }
        // Divides by the nanoseconds in one unit: 9e10 / 6e10 = 1.5, which "%.4g" renders as
        // "1.500", giving "1.500 min". Locale.ROOT keeps the decimal point a dot.
        double convert = (double) elapsedNanos / TimeUnit.NANOSECONDS.convert(1L, timeUnit);
        String format = String.format(Locale.ROOT, "%.4g", new Object[]{convert});
        String concat = format.concat(" ");
        switch (timeUnit) {
            case NANOSECONDS:
                return concat.concat("ns");
            case MICROSECONDS:
                return concat.concat("\u03bcs");
            case MILLISECONDS:
                return concat.concat("ms");
            case SECONDS:
                return concat.concat("s");
            case MINUTES:
                return concat.concat("min");
            case HOURS:
                return concat.concat("h");
            case DAYS:
                return concat.concat("d");
            default:
                ErrorReporter.fail();
                return null;
        }
    }
}
