/*
 * Bounded queue base whose look-ahead step cap comes from a system property.
 */
package unnamed;

public abstract class SpscLookAheadQueue
        extends BoundedQueue {
    public static final Integer maxLookAheadStep;

    static {
        // Defaults to 4096 when the property is unset or unparsable.
        maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    }

    public SpscLookAheadQueue(int n) {
        super(n);
        Math.min(n / 4, maxLookAheadStep);
    }
}
