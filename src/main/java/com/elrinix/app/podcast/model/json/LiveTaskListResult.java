/*
 * Decodes one page of live tasks. The list comes from "live_tasks", while offset, limit and
 * has_more describe where the page sits and whether another one follows. The class extends
 * CommonBean, and toString reads that class's msg and error fields directly, so the request's
 * status is inherited rather than declared here.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.LiveTask;

import java.util.List;

public class LiveTaskListResult extends CommonBean{
    @SerializedName("live_tasks")
    private List<LiveTask> liveTasks;

    private int offset;
    private int limit;
    @SerializedName("has_more")
    private boolean hasMore;

    public int getLimit() {
        return limit;
    }

    public List<LiveTask> getLiveTasks() {
        return liveTasks;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Returns false when the JSON lacks has_more, since Gson then leaves the primitive at its
     * default.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLiveTasks(List<LiveTask> liveTasks) {
        this.liveTasks = liveTasks;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "LiveTaskListResult{" +
                "liveTasks=" + liveTasks +
                ", offset=" + offset +
                ", limit=" + limit +
                ", hasMore=" + hasMore +
                ", msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
