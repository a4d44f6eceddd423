package com.elrinix.app.podcast.event;

import com.elrinix.app.podcast.model.EpisodeDraft;

/**
 * Posted on the event bus when a draft row's button is tapped (drafts are listed among the
 * episodes); the screen acts on that draft.
 */
public class DraftDownloadEvent {
    private final EpisodeDraft episode;

    public DraftDownloadEvent(EpisodeDraft episode) {
        this.episode = episode;
    }

    public EpisodeDraft getEpisode() {
        return episode;
    }
}
