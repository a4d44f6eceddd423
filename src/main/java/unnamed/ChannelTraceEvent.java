/*
 * Immutable value record of one trace event, made of a description, a severity, a nanosecond
 * timestamp and a reference object. equals, hashCode and toString all walk the same five slots in
 * the same order, including a fixed null channel slot. As a result, two events with equal fields
 * compare equal, hash alike and print alike.
 */
package unnamed;

import java.util.Arrays;

public final class ChannelTraceEvent {
    public final String description;
    public final MessageLevel severity;
    /**
     * The timestamp is only compared, hashed and printed, never converted or checked for range.
     */
    public final long timestampNanos;
    public final ResultProvider subchannelRef;

    /**
     * No argument is checked, so a null description, severity or reference is stored as it is.
     */
    public ChannelTraceEvent(String str, MessageLevel messageLevel, long j, TransportImpl transportImpl) {
        this.description = str;
        this.severity = messageLevel;
        this.timestampNanos = j;
        this.subchannelRef = transportImpl;
    }

    // The channel reference is never set, so it always compares and prints as null.
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ChannelTraceEvent) {
            ChannelTraceEvent channelTraceEvent = (ChannelTraceEvent) obj;
            if (AppUtils2.equalsOrSame(this.description, channelTraceEvent.description)
                    && AppUtils2.equalsOrSame(this.severity, channelTraceEvent.severity)
                    && this.timestampNanos == channelTraceEvent.timestampNanos
                    && AppUtils2.equalsOrSame(null, null)
                    && AppUtils2.equalsOrSame(this.subchannelRef, channelTraceEvent.subchannelRef)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.timestampNanos;
        // Arrays.hashCode accepts null entries, and the fixed null slot adds the same constant
        // step to every event's hash.
        return Arrays.hashCode(new Object[]{this.description, this.severity, Long.valueOf(j), null, this.subchannelRef});
    }

    @Override
    public final String toString() {
        ConnectivityCallbackHolder connectivityCallbackHolder = Checks.typeNameOf(this);
        connectivityCallbackHolder.add(this.description, "description");
        MessageLevel severity = this.severity;
        connectivityCallbackHolder.add(severity, "severity");
        long j = this.timestampNanos;
        connectivityCallbackHolder.addLong(j, "timestampNanos");
        connectivityCallbackHolder.add(null, "channelRef");
        connectivityCallbackHolder.add(this.subchannelRef, "subchannelRef");
        // Fields are printed in the order that equals compares them.
        return connectivityCallbackHolder.toString();
    }
}
