package unnamed;

/** The player's buffering notice on the event bus. */
public final class PlayerBufferingEvent {
}
