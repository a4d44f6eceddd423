package unnamed;

/** Posted on the event bus when an episode's download (or the episode itself) has been deleted. */
public final class EpisodeDeletedEvent {
    public final String podcastId;
    public final String episodeId;

    public EpisodeDeletedEvent(String podcastId, String episodeId) {
        this.podcastId = podcastId;
        this.episodeId = episodeId;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public String getEpisodeId() {
        return episodeId;
    }
}
