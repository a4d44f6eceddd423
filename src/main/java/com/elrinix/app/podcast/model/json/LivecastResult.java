/*
 * Decodes a page of live room previews. The list comes from the key "liverooms" as LiveRoomPreview
 * objects, with offset, limit and has_more describing the page and error and message reporting
 * failures. Only has_more carries an @SerializedName; the other fields match JSON keys of the same
 * names, so renaming them stops them from being filled.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.LiveRoomPreview;

import java.util.List;

public class LivecastResult {
    private String error;
    private String message;
    /**
     * Stays null when the response has no "liverooms" key, so a caller sees a missing list and an
     * empty page as different states.
     */
    private List<LiveRoomPreview> liverooms ;
    private int offset ;
    private int limit;
    @SerializedName("has_more")
    private boolean hasMore;

    public String getError() {
        return error;
    }

    public int getLimit() {
        return limit;
    }

    public List<LiveRoomPreview> getLiverooms() {
        return liverooms;
    }

    public String getMessage() {
        return message;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLiverooms(List<LiveRoomPreview> liverooms) {
        this.liverooms = liverooms;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "LivecastResult{" +
                "error='" + error + '\'' +
                ", message='" + message + '\'' +
                ", liverooms=" + liverooms +
                ", offset=" + offset +
                ", limit=" + limit +
                ", hasMore=" + hasMore +
                '}';
    }
}
