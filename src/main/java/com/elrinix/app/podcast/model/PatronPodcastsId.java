/*
 * Stores a podcast id and its tag as a row of the PatronPodcastsId table through xUtils database
 * annotations, stamped with ts. ts is compared with System.currentTimeMillis(), so it is epoch
 * milliseconds. timeout() reports when a stored row is more than one day old.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "PatronPodcastsId")
public class PatronPodcastsId {
    /**
     * The id is the primary key and is not generated, so it must be set before the row is saved.
     */
    @NoAutoIncrement
    @Id
    private String id;
    @SerializedName("id_tag")
    private String idTag;
    private long ts;

    public String getId() {
        return id;
    }

    public String getIdTag() {
        return idTag;
    }

    public long getTs() {
        return ts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms. With ts = 1,000, the method returns true once the
     * clock passes 86,401,000; at exactly that value it is still false, and a ts left at 0 always
     * counts as timed out.
     */
    public boolean timeout(){
        return ts + 24 * 60 * 60 * 1000 < System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "PatronPodcastsId{" +
                "id='" + id + '\'' +
                ", idTag='" + idTag + '\'' +
                ", ts='" + ts + '\'' +
                '}';
    }
}
