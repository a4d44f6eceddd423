/*
 * Holds the id_tag and podcast_id keys of a response, mapped by @SerializedName onto idTag and
 * pdcId, alongside the fields inherited from CommonBean.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

public class AddUrlCompleteResult extends CommonBean {

    @SerializedName("id_tag")
    private String idTag;

    @SerializedName("podcast_id")
    private String pdcId;

    public String getIdTag() {
        return idTag;
    }

    public String getPdcId() {
        return pdcId;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setPdcId(String pdcId) {
        this.pdcId = pdcId;
    }

}
