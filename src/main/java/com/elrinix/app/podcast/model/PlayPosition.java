/*
 * Records how far playback of one episode got, stored in the PlayPosition table and keyed to the
 * episode by episode_id. play_position is the stored position and play_time is the moment it was
 * recorded, while duration is Transient and only carried in memory for callers.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "PlayPosition")
public class PlayPosition {
    @Id
    private int id;
    @Column(column = "episode_id")
    private String episode_id;
    @Column(column = "play_time")
    private long play_time;
    @Column(column = "play_position")
    private long play_position;
    /**
     * This value is never saved, so it reads 0 after a load until setDuration is called.
     */
    @Transient
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * play_time is epoch milliseconds here, unlike PlayingStats, which keeps seconds. id stays 0
     * until it is assigned.
     */
    public PlayPosition(String episode_id, long play_position) {
        this.episode_id = episode_id;
        this.play_position = play_position;
        play_time = System.currentTimeMillis();
    }

    public PlayPosition() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public long getPlay_position() {
        return play_position;
    }

    public void setPlay_position(long play_position) {
        this.play_position = play_position;
    }

    @Override
    public String toString() {
        return "PlayPosition{" +
                "id=" + id +
                ", episode_id='" + episode_id + '\'' +
                ", play_time=" + play_time +
                ", play_position=" + play_position +
                ", duration=" + duration +
                '}';
    }
}
