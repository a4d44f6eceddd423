/*
 * Decodes a list of patron podcast entries: Gson reads them from "podcasts" as PatronPodcastsId
 * objects, with total_count, msg and error alongside. totalCount comes straight from the server
 * and is not derived from the list, so it can differ from podcasts.size(), for instance when only
 * part of the set is returned.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.PatronPodcastsId;

import java.util.List;

public class PatronPodcastsResult {

    private String msg;
    private String error;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("podcasts")
    private List<PatronPodcastsId> podcasts;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<PatronPodcastsId> getPodcasts() {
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

    public void setPodcasts(List<PatronPodcastsId> podcasts) {
        this.podcasts = podcasts;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
