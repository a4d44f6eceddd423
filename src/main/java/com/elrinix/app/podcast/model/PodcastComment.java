/*
 * Pairs one Comment with one Episode as a plain holder with no logic. Both references stay null
 * until they are set.
 */
package com.elrinix.app.podcast.model;

public class PodcastComment {


    private Comment comment;
    private Episode episode;

    public Comment getComment() {
        return comment;
    }

    public Episode getEpisode() {
        return episode;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }
}
