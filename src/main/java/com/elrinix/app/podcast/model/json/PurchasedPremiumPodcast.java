/*
 * Describes one purchased premium podcast, which Gson can decode from JSON and which can also be
 * stored as a database row through the xUtils annotations.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table
public class PurchasedPremiumPodcast {

    @NoAutoIncrement
    @Id
    private String id;

    @SerializedName("sort_index")
    private int sortIndex;

    @SerializedName("id_tag")
    private String idTag;

    private long timestamp;

    public String getId() {
        return id;
    }

    public String getIdTag() {
        return idTag;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "PurchasedPremiumPodcast{" +
                "id='" + id + '\'' +
                ", idTag='" + idTag + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
