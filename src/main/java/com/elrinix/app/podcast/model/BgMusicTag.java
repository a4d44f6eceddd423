/*
 * Persisted tag that groups background music under a caller-assigned string id, read from JSON
 * through Gson with the music ids kept as one undivided string.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class BgMusicTag implements Serializable {

    @Id
    @NoAutoIncrement
    private String id;
    /**
     * Gson maps the JSON name "music_ids" onto this field in both directions; the value is stored
     * as received, not split into ids.
     */
    @SerializedName("music_ids")
    private String musicIds;
    private String name;

    public String getId() {
        return id;
    }

    public String getMusicIds() {
        return musicIds;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusicIds(String music_ids) {
        this.musicIds = music_ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BgMusicTag{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", musicIds='" + musicIds + '\'' +
            '}';
    }
}
