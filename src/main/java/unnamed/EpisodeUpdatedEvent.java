package unnamed;

/** Posted on the event bus once a published episode has been edited on the server. */
public final class EpisodeUpdatedEvent {
}
