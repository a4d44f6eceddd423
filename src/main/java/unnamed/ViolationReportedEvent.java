package unnamed;

/** Posted when a typed ("other") violation report was sent, so the option screen closes too. */
public final class ViolationReportedEvent {
}
