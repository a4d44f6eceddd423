/*
 * Holds a playlist download response: msg, error, and a list of DownloadPlaylistObject under
 * playlists, with plain getters, setters and a toString of all three.
 */
package com.elrinix.app.podcast.model.json;

import java.util.List;

public class DownloadPlaylistResult {

    private String msg;

    private String error;

    /**
     * Null when the key is absent; getPlaylists returns this same list rather than a copy, so
     * edits show up in this object.
     */
    private List<DownloadPlaylistObject> playlists;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<DownloadPlaylistObject> getPlaylists() {
        return playlists;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlaylists(List<DownloadPlaylistObject> playlists) {
        this.playlists = playlists;
    }

    @Override
    public String toString() {
        return "DownloadPlaylistResult{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", playlists=" + playlists +
                '}';
    }
}
