package unnamed;

import com.elrinix.app.podcast.model.Episode;

/** Posted on the event bus when the user likes or unlikes an episode; carries the episode. */
public final class EpisodeLikedEvent {
    public Episode episode;
}
