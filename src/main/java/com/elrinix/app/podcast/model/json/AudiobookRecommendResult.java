/*
 * Carries an audiobook recommendation list with msg and error, stamped with a creation time so
 * callers can tell through isTimeout when it is stale.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.CategoryRecommend;

import java.util.Date;
import java.util.List;

public class AudiobookRecommendResult {

    /**
     * Milliseconds since the epoch; both constructors set it to the current time, and setUpdatedAt
     * can override it.
     */
    private long updatedAt;

    private String msg;

    private String error;

    private List<CategoryRecommend> audiobooks;


    public List<CategoryRecommend> getAudiobooks() {
        return audiobooks;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }


    // stale after 8 hours
    public boolean isTimeout() {

        Date now = new Date();
        // 28800000 ms is 8 hours; for example, updatedAt 1,000 gives 28,801,000, so the result
        // counts as stale once the clock passes that value.
        long timeout = getUpdatedAt() + 28800000L;
        return timeout < now.getTime();

    }

    public void setAudiobooks(List<CategoryRecommend> audiobooks) {
        this.audiobooks = audiobooks;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public AudiobookRecommendResult() {

        Date now = new Date();
        updatedAt = now.getTime();
    }

    public AudiobookRecommendResult(String error) {
        this.error = error;
        Date now = new Date();
        updatedAt = now.getTime();
    }
}
