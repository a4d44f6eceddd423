/*
 * Immutable value object for one logged event. It holds timestamps, an optional event code,
 * compliance data, a source extension as bytes or proto3 JSON text, a timezone offset, network
 * connection info and experiment ids. equals and hashCode cover every field, treating a null
 * object field as equal only to null and comparing the byte array by content, so two events built
 * from the same values match and hash alike. toString prints the array's contents rather than its
 * identity.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Compared and hashed through Arrays, so a different array holding the same bytes still counts
     * as equal.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfoBase networkConnectionInfo;
    public final ExperimentIds experimentIds;

    /**
     * Fields are stored as given; the byte array is kept by reference, so later changes the caller
     * makes to it show through in this event.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ConnectionInfoBase networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        byte[] otherExtension;
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLogEvent) {
            AbstractLogEvent other = (AbstractLogEvent) obj;
            LogEvent logEvent = (LogEvent) other;
            if (this.eventTimeMs == logEvent.eventTimeMs) {
                Integer num = this.eventCode;
                Integer num2 = logEvent.eventCode;
                ComplianceData data = this.complianceData;
                ComplianceData data2 = logEvent.complianceData;
                // Each nullable field uses null-check-then-equals, so two nulls compare equal and
                // a null never equals a value.
                if ((num == null ? num2 == null : num.equals(num2)) && (data == null ? data2 == null : data.equals(data2)) && this.eventUptimeMs == logEvent.eventUptimeMs) {
                    if (other instanceof LogEvent) {
                        otherExtension = ((LogEvent) other).sourceExtension;
                    } else {
                        otherExtension = logEvent.sourceExtension;
                    }
                    // Arrays.equals treats two null arrays as equal and compares non-null ones
                    // element by element.
                    if (Arrays.equals(this.sourceExtension, otherExtension)) {
                        String str = this.sourceExtensionJsonProto3;
                        String str2 = logEvent.sourceExtensionJsonProto3;
                        if ((str == null ? str2 == null : str.equals(str2)) && this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds) {
                            ConnectionInfoBase info = this.networkConnectionInfo;
                            ConnectionInfoBase info2 = logEvent.networkConnectionInfo;
                            ExperimentIds ids = this.experimentIds;
                            ExperimentIds ids2 = logEvent.experimentIds;
                            if ((info == null ? info2 == null : info.equals(info2)) && (ids == null ? ids2 == null : ids.equals(ids2))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        int none = 0;
        Integer num = this.eventCode;
        // Each step XORs the running hash with one field's hash and multiplies by 1000003,
        // starting from 1000003 XOR the folded event time. A long is folded to int by XORing its
        // high and low 32 bits, so 2^32 + 5 folds to 1 ^ 5 = 4.
        int hash1 = ((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003 ^ (num == null ? 0 : num.hashCode())) * 1000003;
        ComplianceData data = this.complianceData;
        int hash2 = (hash1 ^ (data == null ? 0 : data.hashCode())) * 1000003;
        long uptimeMs = this.eventUptimeMs;
        int hash3 = ((hash2 ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        int hash4 = (hash3 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        ConnectionInfoBase info = this.networkConnectionInfo;
        int hash5 = ((hash4 ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003 ^ (info == null ? 0 : info.hashCode())) * 1000003;
        ExperimentIds ids = this.experimentIds;
        // Null fields contribute 0, in line with equals treating nulls alike.
        return hash5 ^ (ids != null ? ids.hashCode() : none);
    }

    @Override
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
