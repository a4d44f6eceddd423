package unnamed;

/** Posted when the live service has left the foreground, so screens can refresh their live state. */
public final class LivecastServiceEvent {
}
