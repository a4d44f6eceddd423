/*
 * Bundles an id, an id_tag and a last_update time. They are set together through the
 * three-argument constructor, or one at a time after the empty one. toString prints all three.
 */
package com.elrinix.app.podcast.model;

public class UpdateNoticeParam {

    private String id;
    private String id_tag;
    /**
     * A long time value; it stays 0 when the empty constructor is used and no setter runs.
     */
    private long last_update;

    public UpdateNoticeParam(){}

    public UpdateNoticeParam(String id, String id_tag, long last_update) {
        this.id = id;
        this.id_tag = id_tag;
        this.last_update = last_update;
    }

    public String getId() {
        return id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public long getLast_update() {
        return last_update;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }

    public void setLast_update(long last_update) {
        this.last_update = last_update;
    }

    @Override
    public String toString() {
        return "UpdateNoticeParam{" +
                "id='" + id + '\'' +
                ", id_tag='" + id_tag + '\'' +
                ", last_update=" + last_update +
                '}';
    }
}
