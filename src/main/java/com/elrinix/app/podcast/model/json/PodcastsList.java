package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of podcasts (category, top list, search). hasMore stays false when "has_more" is
 * absent.
 */
public class PodcastsList extends CommonBean {

    private List<Podcast> podcasts;

    @SerializedName("has_more")
    private boolean hasMore;

    public PodcastsList() {
    }

    /**
     * A failed request: podcasts stays null.
     */
    public PodcastsList(String error) {
        super(error);
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public String toString() {
        return "PodcastsList{" +
                "podcasts=" + podcasts +
                ", hasMore=" + hasMore +
                ", error='" + error + '\'' +
                '}';
    }
}
