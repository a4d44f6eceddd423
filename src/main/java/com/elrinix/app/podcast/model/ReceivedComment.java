/*
 * Bundles a Comment with an Episode, a Podcast and a list of rights strings as a plain holder. The
 * one-argument constructor fills only comment, leaving the other three null until they are set.
 */
package com.elrinix.app.podcast.model;

import java.util.List;


public class ReceivedComment {
    private Comment comment;
    private Episode episode;
    private Podcast podcast;
    private List<String> rights;

    public ReceivedComment() {
    }

    public ReceivedComment(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

    public Episode getEpisode() {
        return episode;
    }

    public Podcast getPodcast() {
        return podcast;
    }

    public List<String> getRights() {
        return rights;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    public void setRights(List<String> rights) {
        this.rights = rights;
    }


    /**
     * Leaves podcast out of the output, and prints the comment and the episode through their own
     * toString().
     */
    @Override
    public String toString() {
        return new StringBuilder("ReceivedComment{comment=").append(comment)
                .append(", episode=").append(episode)
                .append(", rights=")
                .append(rights)
                .append('}').toString();
    }

}
