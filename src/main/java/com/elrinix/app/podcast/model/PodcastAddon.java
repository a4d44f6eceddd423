package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * Extra per-podcast values kept on the device, one row per podcast id in the "PodcastAddon"
 * table: data1 the audio-player ads value, data2 the episode filter, data3 the sort order
 * ("false" for newest first). A podcast reply may carry it as "addon".
 */
@Table(name = "PodcastAddon")
public class PodcastAddon implements Serializable {
    @Id
    @NoAutoIncrement
    private String id;
    @Column(column = "data1")
    private String data1;
    @Column(column = "data2")
    private String data2;
    @Column(column = "data3")
    private String data3;
    @Column(column = "showAds")
    @SerializedName("show_ads")
    private boolean showAds;

    public PodcastAddon() {
    }

    public PodcastAddon(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public boolean isShowAds() {
        return showAds;
    }

    @Override
    public String toString() {
        return "PodcastAddon{" +
                "id='" + id + '\'' +
                ", data1='" + data1 + '\'' +
                ", data2='" + data2 + '\'' +
                ", data3='" + data3 + '\'' +
                ", showAds=" + showAds +
                '}';
    }
}
