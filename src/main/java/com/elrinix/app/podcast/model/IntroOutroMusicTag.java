/*
 * A persisted tag that groups music tracks, stored in a table keyed by a caller-supplied string
 * id, with no auto-increment. Gson fills musicIds from the JSON key "music_ids". The field is kept
 * as one unparsed string, and this class does not split it into individual ids.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class IntroOutroMusicTag implements Serializable {
    @Id
    @NoAutoIncrement
    private String id;
    private String name;
    @SerializedName("music_ids")
    private String musicIds;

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

    public void setMusicIds(String musicIds) {
        this.musicIds = musicIds;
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
