/*
 * Holds the reply to a playlist upload: an error value, a message and the id of the stored
 * playlist.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;

public class UploadPlaylistResult {
    private String error;
    private String msg;
    /**
     * Gson reads the JSON key playlist_id into this camel-case field, while error and msg are
     * matched under their own field names.
     */
    @SerializedName("playlist_id")
    private String playlistId;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public String toString() {
        return "UploadPlaylistResult{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", playlistId='" + playlistId + '\'' +
                '}';
    }
}
