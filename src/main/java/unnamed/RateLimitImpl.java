/*
 * Value holder for an in-app messaging rate limit: limiter key, count limit and time-to-live in
 * milliseconds, with value-based equality and hashing.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.RateLimit;

public final class RateLimitImpl extends RateLimit {
    public final long limit;
    public final String limiterKey;
    public final long timeToLiveMillis;

    @Override // com.google.firebase.inappmessaging.model.RateLimit
    public final long limit() {
        return this.limit;
    }

    @Override // com.google.firebase.inappmessaging.model.RateLimit
    public final String limiterKey() {
        return this.limiterKey;
    }

    @Override // com.google.firebase.inappmessaging.model.RateLimit
    public final long timeToLiveMillis() {
        return this.timeToLiveMillis;
    }

    /**
     * Parameters come in key, limit, ttl order; limiterKey must not be null because equals and
     * hashCode dereference it.
     */
    public RateLimitImpl(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("RateLimit").append("{").append("limiterKey=").append(this.limiterKey).append(", ").append("limit=").append(this.limit).append(", ").append("timeToLiveMillis=");
        return StringBuilderHelper.appendAndBuild(this.timeToLiveMillis, "}", builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RateLimit subclass and compares through its accessors, so instances of other
        // implementations with the same three values are equal.
        if (!(obj instanceof RateLimit)) {
            return false;
        }
        RateLimit rateLimit = (RateLimit) obj;
        if (!this.limiterKey.equals(rateLimit.limiterKey()) || this.limit != rateLimit.limit() || this.timeToLiveMillis != rateLimit.timeToLiveMillis()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long limitValue = this.limit;
        long ttl = this.timeToLiveMillis;
        // Each long folds to an int by XORing its high and low 32 bits (limit 5 gives 5), then
        // joins the hash by XOR and a multiply by 1000003.
        return ((((this.limiterKey.hashCode() ^ 1000003) * 1000003) ^ ((int) (limitValue ^ (limitValue >>> 32)))) * 1000003) ^ ((int) (ttl ^ (ttl >>> 32)));
    }
}
