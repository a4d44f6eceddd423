/*
 * Pairs a podcast id string, which is the table key supplied by the caller, with a timestamp ts.
 * timeout() tells when that timestamp has aged out.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;


@Table(name = "PremiumPodcastsId")
public class PremiumPodcastsId {
    @Id
    @NoAutoIncrement
    private String id;

    public PremiumPodcastsId(String id,long ts) {
        this.id = id;
        this.ts = ts;
    }

    @SerializedName("id_tag")
    private String idTag;
    private long ts;

    public PremiumPodcastsId() {
    }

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

    // expires one day after ts
    public boolean timeout() {
        // ts is compared with System.currentTimeMillis(), so it must be in epoch milliseconds. The
        // test is strict: with ts = 1000 the result is still false at 86401000 and becomes true
        // from 86401001 on.
        return ts + 86400000L < System.currentTimeMillis();
    }


    @Override
    public String toString() {
        return new StringBuilder("PremiumPodcastsId{id='").append(id)
                .append("', idTag='").append(idTag)
                .append("', ts=")
                .append(ts)
                .append('}').toString();
    }

}
