/*
 * Event carrying an episode, its id and an optional podcast; toString prints fixed zero state,
 * duration and position values alongside the ids.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

public final class PlayerStateEvent {

    public Podcast podcast;
    public String episodeId;
    public Episode episode;

    public PlayerStateEvent(Episode episode) {
        // The id is copied once here, so a later change to episode does not update episodeId, and
        // a null episode throws at this line.
        this.episodeId = episode.getId();
        this.episode = episode;
    }

    @Override
    public String toString() {
        // Shows the id read from episode, not the stored episodeId, and "null" for a missing
        // episode or podcast.
        String episodeText = this.episode == null ? "null" : this.episode.getId();
        String podcastText = this.podcast == null ? "null" : this.podcast.getId();
        return "PlayerStateEvent{state=0, duration=0, position=0, errorMsg='null', episodeId="
                + episodeText + ", podcastId=" + podcastText + "}";
    }

    public PlayerStateEvent() {}

    public Episode getEpisode() {
        return episode;
    }
}
