/*
 * Fluent builder that stores a PrivacyContext and an EventMode, each through a setter that returns
 * this, and packs both into a ComplianceInfo.
 */
package unnamed;

public final class EventRequestBuilder extends RequestBuilderBase {
    public PrivacyContext request;
    public EventMode eventType;

    public EventRequestBuilder() {
    }

    /**
     * Either field is still null if its setter was never called; both are passed on as they stand.
     */
    public final ComplianceInfo toComplianceData() {
        PrivacyContext request = this.request;
        EventMode log = this.eventType;
        return new ComplianceInfo(request, log);
    }

    public final EventRequestBuilder setEventOverride() {
        eventType = EventMode.EVENT_OVERRIDE;
        return this;
    }

    /**
     * Only stores the context and returns the builder; the result itself comes from
     * toComplianceData.
     */
    public final EventRequestBuilder build(PrivacyContext log) {
        request = log;
        return this;
    }
}
