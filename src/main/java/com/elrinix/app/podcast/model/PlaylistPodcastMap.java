/*
 * Maps a playlist to a podcast in the playlist_podcast_map table, one row per pair, with
 * playlistId and podcastId stored as columns. id is a long, unlike the int ids of the other
 * playlist tables. podcastIdTag is Transient and only filled in memory.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "playlist_podcast_map")
public class PlaylistPodcastMap {
    @Id
    private long id;
    @Column(column = "playlist_id")
    private int playlistId;
    @Column(column = "podcast_id")
    private String podcastId;
    /**
     * This is not stored, so it is null after a load until setPodcastIdTag is called.
     */
    @Transient
    private String  podcastIdTag ;

    /**
     * id stays 0 and podcastIdTag stays null until they are set.
     */
    public PlaylistPodcastMap(int playlistId, String podcastId) {
        this.playlistId = playlistId;
        this.podcastId = podcastId;
    }

    public PlaylistPodcastMap() {

    }

    public long getId() {
        return id;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public String getPodcastIdTag() {
        return podcastIdTag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public void setPodcastIdTag(String podcastIdTag) {
        this.podcastIdTag = podcastIdTag;
    }

    @Override
    public String toString() {
        return "PlaylistPodcastMap{" +
                "id=" + id +
                ", playlistId=" + playlistId +
                ", podcastId='" + podcastId +
                ", podcastIdTag=" + podcastIdTag+'\'' +
                '}';
    }
}
