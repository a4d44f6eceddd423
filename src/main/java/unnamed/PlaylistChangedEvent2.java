package unnamed;

/** Posted on the event bus when playlists are created or reordered; playlist screens reload. */
public final class PlaylistChangedEvent2 {
}
