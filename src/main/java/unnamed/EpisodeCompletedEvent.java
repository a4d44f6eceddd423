package unnamed;

import com.elrinix.app.podcast.model.Episode;

/** Posted on the event bus when an episode has been played to its end. */
public final class EpisodeCompletedEvent {
    public String episodeId;
    public String source;
    public Episode episode;
}
