/*
 * Holds a total_count and a Podcast list, plus msg and error inherited from CommonBean; one
 * constructor fills the data and the other records only an error.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;

import java.util.List;

public class FollowingPodcast extends CommonBean {

    private int total_count;

    private List<Podcast> podcasts;

    public FollowingPodcast(int total_count, List<Podcast> podcasts) {
        this.total_count = total_count;
        this.podcasts = podcasts;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        return "FollowingPodcast{" +
                "total_count=" + error
                + "msg=" + msg
                + "total_count=" + total_count +
                ", podcasts=" + podcasts +
                '}';
    }

    /**
     * Leaves total_count at 0 and podcasts null, which distinguishes this result from one built
     * with an empty list.
     */
    public FollowingPodcast(String error) {
        this.error = error;
    }
}
