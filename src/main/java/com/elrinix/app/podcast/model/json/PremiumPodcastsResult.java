/*
 * Decodes premium podcast entries in the same shape: "podcasts" becomes a list of
 * PremiumPodcastsId, next to total_count, msg and error. A missing "podcasts" key leaves the list
 * null rather than empty, and a missing total_count leaves 0, so the list must be checked for null
 * before iterating.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.PremiumPodcastsId;

import java.util.List;

public class PremiumPodcastsResult {

    private String msg;
    private String error;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("podcasts")
    private List<PremiumPodcastsId> podcasts;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<PremiumPodcastsId> getPodcasts() {
        return podcasts;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPodcasts(List<PremiumPodcastsId> podcasts) {
        this.podcasts = podcasts;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
