/*
 * Gson fills one page of episodes. Because it extends CommonBean, a caller can check isOk before
 * reading episodes, and isHasMore tells whether a further page exists.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of episodes (a podcast's episodes, episode search). hasMore stays false when
 * "has_more" is absent.
 */
public class EpisodeList extends CommonBean {

    /**
     * Stays null, not empty, when the reply has no episodes key.
     */
    private List<Episode> episodes;

    @SerializedName("has_more")
    private boolean hasMore;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public String toString() {
        // The text includes error but not msg.
        return "EpisodeList{" +
                "episodes=" + episodes +
                ", hasMore=" + hasMore +
                ", error='" + error + '\'' +
                '}';
    }
}
