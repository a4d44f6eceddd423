package unnamed;

/** Posted on the event bus when the player has no playlist to play. */
public final class NoPlaylistEvent {
}
