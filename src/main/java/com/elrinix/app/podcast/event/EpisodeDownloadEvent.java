package com.elrinix.app.podcast.event;

import com.elrinix.app.podcast.model.Episode;

/**
 * Posted on the event bus when a row's download/action button is tapped for an episode; the
 * screen showing the list opens that episode's actions.
 */
public class EpisodeDownloadEvent {
    private final Episode episode;

    public EpisodeDownloadEvent(Episode episode) {
        this.episode = episode;
    }

    public Episode getEpisode() {
        return episode;
    }
}
