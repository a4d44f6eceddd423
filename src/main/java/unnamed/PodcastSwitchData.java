package unnamed;

import com.elrinix.app.podcast.model.Podcast;

/** A podcast with its stored new-episode notification switch. */
public final class PodcastSwitchData {
    public Podcast podcast;
    public boolean enabled;
}
