/*
 * Immutable pair of an event type and a millisecond timestamp, with value equality over both
 * fields.
 */
package unnamed;

public final class EventRecord {
  public final long eventTimestamp;
  public final int eventType;

  @Override
  public String toString() {
    return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
  }

  public EventRecord(int type, long millis) {
    this.eventType = type;
    this.eventTimestamp = millis;
  }

  @Override
  public boolean equals(Object other) {
    return other == this || ((other instanceof EventRecord) && this.eventType == ((EventRecord) other).eventType && this.eventTimestamp == ((EventRecord) other).eventTimestamp);
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit timestamp by XOR of its high and low halves, then mixes it with the type
    // scaled by 1000003, so equal records hash equally.
    return ((this.eventType ^ 1000003) * 1000003) ^ ((int) (this.eventTimestamp ^ (this.eventTimestamp >>> 32)));
  }
}
