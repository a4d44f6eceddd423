/*
 * Serializable response holding background-music entries (BgMusic) and tags (BgMusicTag) with msg
 * and error; getters, setters and toString cover all four fields.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BgMusicResult implements Serializable {

    private String msg;

    private String error;

    /**
     * Typed as ArrayList, a Serializable class, while the getters return them widened to List; the
     * setters still require an ArrayList.
     */
    private ArrayList<BgMusic> musics;

    private ArrayList<BgMusicTag> tags;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<BgMusic> getMusics() {
        return musics;
    }

    public List<BgMusicTag> getTags() {
        return tags;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMusics(ArrayList<BgMusic> musics) {
        this.musics = musics;
    }

    public void setTags(ArrayList<BgMusicTag> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "BgMusicResult{" +
                "msg=" + msg +
                ", error=" + error +
                ", musics=" + musics +
                ", tags=" + tags +
                '}';
    }
}
