/*
 * One following entry, used in both lists of CheckFollowingResult: an id, an id_tag mapped by
 * @SerializedName to idTag, and an int order, as in the sample below.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

public class CheckFollowingItem {


    /*
     * Podcasts{ "id_tag": "xxxx", "order": 1, "id": "MDF7xe" }
	 */

    private String id;

    @SerializedName("id_tag")
    private String idTag;

    /**
     * Primitive, so a missing order key leaves it at 0 rather than null.
     */
    private int order;

    public String getId() {
        return id;
    }

    public String getIdTag() {
        return idTag;
    }

    public int getOrder() {
        return order;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "CheckFollowingItem{" +
                "id = '" + id + '\'' +
                ", idTag ='" + idTag + '\'' +
                ", order ='" + order + '\'' +
                '}';
    }
}
