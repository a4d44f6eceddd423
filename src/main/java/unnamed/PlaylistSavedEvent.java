package unnamed;

import com.elrinix.app.podcast.model.PlayListObject;

/** Posted on the event bus when a new playlist is saved; carries the saved playlist. */
public final class PlaylistSavedEvent {
    public PlayListObject playlist;
}
