/*
 * Links one episode to one playlist in the PlaylistEpisode table, with orderIndex giving its place
 * in that playlist. checked is a Transient per-instance flag that is never stored. No constructor
 * sets createTime, so it stays 0 until setCreateTime is called.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "PlaylistEpisode")
public class PlaylistEpisode {

    @Id
    private int     id ;
    /**
     * This is an int, the same type as PlayListObject's id.
     */
    @Column(column = "playlist_id")
    private int     playlistId ;
    @Column(column = "episode_id")
    private  String     episodeId ;
    @Column(column = "create_time")
    private long   createTime ;
    @Column(column = "order_index")
    private int orderIndex ;
    /**
     * Being Transient, checked is false on every freshly loaded row.
     */
    @Transient
    private boolean   checked ;

    /**
     * This sets the position directly. id and createTime stay 0.
     */
    public PlaylistEpisode(int playlistId,String episodeId,int orderIndex) {
        this.playlistId = playlistId ;
        this.episodeId = episodeId ;
        this.orderIndex = orderIndex ;
    }

    /**
     * orderIndex is left at 0, so a caller needing a specific position must set it before the row
     * is saved.
     */
    public PlaylistEpisode(int playlistId,String episodeId) {
        this.playlistId = playlistId ;
        this.episodeId = episodeId ;

    }

    public PlaylistEpisode() {

    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public int getId() {
        return id;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public String toString() {
        return "PlaylistEpisode{" +
                "id=" + id +
                ", playlistId=" + playlistId +
                ", episodeId='" + episodeId + '\'' +
                ", createTime=" + createTime +
                ", orderIndex=" + orderIndex +
                '}';
    }
}
