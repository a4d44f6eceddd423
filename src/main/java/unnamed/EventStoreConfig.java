/*
 * Immutable value object holding the five limits of an event store. Equality and hashing go field
 * by field, toString is readable, and DEFAULT supplies the stock limits.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Defaults are 10485760 bytes (10 × 1024 × 1024) of storage, batches of 200, a 10000 ms
     * critical-section timeout, clean-up after 604800000 ms (7 × 24 × 3600 × 1000, seven days) and
     * 81920-byte blobs (80 × 1024) per row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Arguments come in the order storage size, batch size, timeout, clean-up age, blob size. This
     * differs from the field declaration order, so positional calls must follow this list.
     */
    public EventStoreConfig(long j, int i, int i2, long j2, int i3) {
        this.maxStorageSizeInBytes = j;
        this.loadBatchSize = i;
        this.criticalSectionEnterTimeoutMs = i2;
        this.eventCleanUpAge = j2;
        this.maxBlobByteSizePerRow = i3;
    }

    /**
     * Two configs are equal only when all five fields match exactly. Because the class is final,
     * no subclass can break this symmetry.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
        if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Each long is folded to an int by xoring its high and low 32-bit halves. The hash starts
        // from 1000003 and is multiplied by 1000003 before the next field is xored in. Since the
        // same five fields decide equals, equal configs always hash equally.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        int i2 = i ^ this.loadBatchSize;
        int i3 = i2 * 1000003;
        int i4 = i3 ^ this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        return ((((int) (j2 ^ (j2 >>> 32))) ^ (i4 * 1000003)) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return StringFormatter2.finish(sb, "}", this.maxBlobByteSizePerRow);
    }
}
