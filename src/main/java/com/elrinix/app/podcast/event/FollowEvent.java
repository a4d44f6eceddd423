package com.elrinix.app.podcast.event;

/**
 * Posted on the event bus when a podcast is followed or unfollowed on this device: the podcast's
 * id and its new follow state.
 */
public class FollowEvent {
    private final String podcastId;
    private final boolean follow;

    public FollowEvent(String podcastId, boolean follow) {
        this.podcastId = podcastId;
        this.follow = follow;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public boolean isFollow() {
        return follow;
    }

    @Override
    public String toString() {
        return "FollowEvent{podcastId='" + podcastId + "', follow=" + follow + '}';
    }
}
