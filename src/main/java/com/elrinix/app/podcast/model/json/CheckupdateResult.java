/*
 * Update-check response: error, a total_count mapped to totalCount, a list of Episode and a list
 * of UpdateParam under podcasts.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.Episode;

import java.util.List;

public class CheckupdateResult {

    private String error;

    /**
     * An int, so it stays 0 when the key is missing; it is stored as sent and not derived from the
     * list sizes here.
     */
    @SerializedName("total_count")
    private int totalCount;

    private List<Episode> episodes;

    /**
     * Named podcasts in the JSON but holds UpdateParam items, not Podcast.
     */
    private List<UpdateParam> podcasts;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getError() {
        return error;
    }

    public List<UpdateParam> getPodcasts() {
        return podcasts;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPodcasts(List<UpdateParam> podcasts) {
        this.podcasts = podcasts;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "CheckupdateResult{" +
                "error='" + error + '\'' +
                ", totalCount=" + totalCount +
                ", episodes=" + episodes +
                ", podcasts=" + podcasts +
                '}';
    }
}
