package unnamed;

/** Posted on the event bus when a playlist or its episodes change. */
public final class PlaylistChangedEvent {
}
