/*
 * Immutable pair of a delivery failure and a long timestamp; loading the class also builds one
 * TypeBuilder(1).
 */
package unnamed;

public final class TimestampedValue {
    public final DeliveryFailure payload;
    public final long timestamp;

    static {
        new TypeBuilder(1).build();
    }

    public TimestampedValue(long j, DeliveryFailure deliveryFailure) {
        this.timestamp = j;
        this.payload = deliveryFailure;
    }
}
