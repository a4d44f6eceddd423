/*
 * Thread-safe token bucket counted in thousandths: capacity and refill amount are the float
 * arguments times 1000, and each consume takes 1000. tryConsume and refill change the count in
 * compare-and-set loops, so a caller that loses a race retries with a fresh value. The bucket
 * starts full, and the threshold is half the capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class TokenBucket {

    public final int capacity;

    public final int refillAmount;

    public final int threshold;

    public final AtomicInteger tokens = new AtomicInteger();

    public TokenBucket(float maxCapacity, float refillRate) {
        // Example: maxCapacity 10 and refillRate 0.5 give capacity 10000, refill 500 and threshold
        // 5000. The cast truncates, so a rate of 0.0009 becomes 0.
        int realRefillRate = (int) (refillRate * 1000);
        this.refillAmount = realRefillRate;
        this.capacity = (int) (maxCapacity * 1000);
        this.threshold = this.capacity / 2;
        this.tokens.set(this.capacity);
    }

    public final boolean isAboveThreshold() {
        return this.tokens.get() > this.threshold;
    }

    public final boolean tryConsume() {
        AtomicInteger atom;
        int old;
        int content;
        do {
            atom = this.tokens;
            old = atom.get();
            // Fails only at exactly zero; a positive count below 1000 is still consumed and
            // clamped to 0.
            if (old == 0) {
                return false;
            }
            content = old - 1000;
        } while (!atom.compareAndSet(old, Math.max(content, 0)));
        // Compares the unclamped remainder: with threshold 5000, going from 6000 to 5000 returns
        // false, so true means the bucket is still more than half full.
        return content > this.threshold;
    }

    public final void refill() {
        AtomicInteger atom;
        int old;
        int content;
        do {
            atom = this.tokens;
            old = atom.get();
            int realMax = this.capacity;
            // A full bucket returns without writing.
            if (old == realMax) {
                return;
            }
            int newContent = old + this.refillAmount;
            content = Math.min(newContent, realMax);
        } while (!atom.compareAndSet(old, content));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenBucket)) {
            return false;
        }
        TokenBucket that = (TokenBucket) other;
        // The current token count is left out, so two buckets with the same settings are equal
        // whatever their level.
        return this.capacity == that.capacity && this.refillAmount == that.refillAmount;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.capacity), Integer.valueOf(this.refillAmount)});
    }

}
