/*
 * xUtils DbUtils maps each annotated field to one column of the table and fills or reads the
 * object through these getters and setters, so a folder read back has the same fields it was saved
 * with. The podcast ids are held as one custom-typed value, not a list of rows.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A folder of followed podcasts, kept in the "FollowingFolder" table. The id is generated on
 * save; podcastsId is stored as one JSON column through PodcastIdListConverter.
 */
@Table(name = "FollowingFolder")
public class FollowingFolder {
    /**
     * Unlike PodcastAddon's String key, this int key carries no NoAutoIncrement annotation.
     */
    @Id
    private int id;
    @Column(column = "name")
    private String name;
    @Column(column = "logo")
    private String logo;
    @Column(column = "createTime")
    private long createTime;
    @Column(column = "podcastsId")
    private PodcastIdList podcastsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public PodcastIdList getPodcastsId() {
        return podcastsId;
    }

    public void setPodcastsId(PodcastIdList podcastsId) {
        this.podcastsId = podcastsId;
    }

    /**
     * The text leaves out logo and createTime.
     */
    @Override
    public String toString() {
        return "FollowingFolder{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", podcastsId=" + podcastsId +
                '}';
    }
}
