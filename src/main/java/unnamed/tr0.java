/*
 * Deadline measured against System.nanoTime, with a sticky expired flag, ordering, equality and a
 * human-readable remaining-time string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class tr0 implements Comparable {
    public static final long MIN_NANOS = -3153600000000000000L;
    public final long deadlineNanos;
    /**
     * Sticky once true; volatile so other threads see it.
     */
    public volatile boolean expired;
    public static final FixedSizeArray HASH_SEED = new FixedSizeArray(12);

    public tr0(long timeoutNanos) {
        long nanoTime = System.nanoTime();
        // clamp the timeout to about +/- 100 years
        long min = Math.min(3153600000000000000L, Math.max(MIN_NANOS, timeoutNanos));
        // Checks compare by subtracting nanoTime instead of using <, which tolerates nanoTime
        // wrap-around.
        this.deadlineNanos = nanoTime + min;
        // A zero or negative timeout starts out expired.
        this.expired = min <= 0;
    }

    public final boolean isExpired() {
        if (this.expired) {
            return true;
        }
        // E.g. with a 5,000,000 ns timeout, 3,000,000 ns remain after 2,000,000 ns; at 5,000,000
        // ns the difference hits 0 and expiry sticks.
        if (this.deadlineNanos - System.nanoTime() <= 0) {
            this.expired = true;
            return true;
        }
        return false;
    }

    public final long getRemainingNanos() {
        long nanoTime = System.nanoTime();
        if (!this.expired && this.deadlineNanos - nanoTime <= 0) {
            this.expired = true;
        }
        return this.deadlineNanos - nanoTime;
    }

    public final int compareTo(Object obj) {
        tr0 deadline = (tr0) obj;
        deadline.getClass();
        long diff = this.deadlineNanos - deadline.deadlineNanos;
        // Earlier deadlines sort first; equality with compareTo and equals both rest on
        // deadlineNanos only, ignoring the flag.
        if (diff < 0) {
            return -1;
        }
        return diff > 0 ? 1 : 0;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof tr0)) {
            return false;
        }
        if (this.deadlineNanos != ((tr0) obj).deadlineNanos) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.asList(HASH_SEED, Long.valueOf(this.deadlineNanos)).hashCode();
    }

    public final String toString() {
        long remainingNanos = getRemainingNanos();
        // E.g. 1,500,000,000 ns remaining prints "1.500000000s from now" and -2,000,000,000 prints
        // "-2s from now" since a zero fraction is left off.
        long seconds = Math.abs(remainingNanos) / 1000000000;
        long fraction = Math.abs(remainingNanos) % 1000000000;
        StringBuilder sb = new StringBuilder();
        if (remainingNanos < 0) {
            sb.append('-');
        }
        sb.append(seconds);
        if (fraction > 0) {
            sb.append(String.format(Locale.US, ".%09d", Long.valueOf(fraction)));
        }
        sb.append("s from now");
        return sb.toString();
    }
}
