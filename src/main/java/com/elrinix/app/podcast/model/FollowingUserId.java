/*
 * A plain data holder for an integer id and a string tag, set up for JSON mapping and for table
 * storage, with equality and hashing over both fields.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table
public class FollowingUserId {
    /**
     * The id is not generated on insert, so the caller must set it, either through the
     * two-argument constructor or through setId.
     */
    @NoAutoIncrement
    private int id;
    @SerializedName("id_tag")
    @Column
    private String id_tag;

    public FollowingUserId(){

    }

    public FollowingUserId(int id, String id_tag) {
        this.id = id;
        this.id_tag = id_tag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }

    /**
     * Two instances are equal only when both the id and the tag match. The tag is dereferenced
     * directly, so it must be non-null on this side.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof FollowingUserId)) return false;

        FollowingUserId that = (FollowingUserId) o;

        if(id != that.id) return false;
        return id_tag.equals(that.id_tag);
    }

    @Override
    public int hashCode() {
        int result = id;
        // Combines the two fields as 31 * id + tag hash. For example, id 2 gives 62 plus the tag's
        // hash code.
        result = 31 * result + id_tag.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FollowingUserId{" +
                "id=" + id +
                ", id_tag='" + id_tag + '\'' +
                '}';
    }
}
