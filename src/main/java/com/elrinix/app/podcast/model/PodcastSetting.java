/*
 * Stores per-podcast preferences as a row of the PodcastSetting table, with id as the row key and
 * podcast_id as the string that links the row to its podcast. New objects start with notification
 * true, unplayed_number 1 and del_played true. The one-argument constructor sets podcast_id, while
 * the no-argument constructor leaves it null.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;


@Table(name = "PodcastSetting")
public class PodcastSetting implements Serializable {
    @Id
    private int id;
    @Column(column = "podcast_id")
    private String podcast_id;
    @Column(column = "notification")
    private boolean notification = true;
    @Column(column = "unplayed_number")
    private int unplayed_number = 1;
    @Column(column = "del_played", defaultValue = "true")
    private transient boolean del_played = true;

    public PodcastSetting() {
    }

    public PodcastSetting(String podcast_id) {
        this.podcast_id = podcast_id;
        del_played = true;
    }

    public int getId() {
        return id;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public int getUnplayed_number() {
        return unplayed_number;
    }

    public boolean isDel_played() {
        return del_played;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setDel_played(boolean del_played) {
        this.del_played = del_played;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setPodcast_id(String podcast_id) {
        this.podcast_id = podcast_id;
    }

    public void setUnplayed_number(int unplayed_number) {
        this.unplayed_number = unplayed_number;
    }

    @Override
    public String toString() {
        return new StringBuilder("PodcastSetting{id=").append(id)
                .append(", notification=").append(notification)
                .append(", unplayed_number=").append(unplayed_number)
                .append(", podcast_id='").append(podcast_id).append("'}").toString();
    }
}
