package unnamed;

/**
 * Posted on the event bus when an episode changed (e.g. its download was queued from the episode
 * details): only its podcast and episode ids; listeners read the episode again.
 */
public final class EpisodeUpdateEvent {
    public final String podcastId;
    public final String episodeId;

    public EpisodeUpdateEvent(String podcastId, String episodeId) {
        this.podcastId = podcastId;
        this.episodeId = episodeId;
    }

    @Override
    public String toString() {
        return "EpisodeUpdateEvent(podcastId=" + podcastId + ", episodeId=" + episodeId + ")";
    }
}
