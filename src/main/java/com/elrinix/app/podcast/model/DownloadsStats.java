/*
 * Database row that records a status for one episode download, mapped to the table
 * "DownloadsStats" with explicit column names. Unlike the string-keyed music models, its key is an
 * int with no @NoAutoIncrement, and neither constructor sets it.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "DownloadsStats")
public class DownloadsStats {
    @Id
    private int id;
    @Column(column = "episode_id")
    private String episode_id;
    @Column(column = "episode_id_tag")
    private String episode_id_tag;
    @Column(column = "status")
    private int status;


    /**
     * Leaves id at its default of 0; only setId or the db layer gives it another value.
     */
    public DownloadsStats(String episode_id, String episode_id_tag, int status) {
        this.episode_id = episode_id;
        this.episode_id_tag = episode_id_tag;
        this.status = status;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public String getEpisode_id_tag() {
        return episode_id_tag;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setEpisode_id_tag(String episode_id_tag) {
        this.episode_id_tag = episode_id_tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DownloadsStats{" +
            "id=" + id +
            ", episode_id='" + episode_id + '\'' +
            ", episode_id_tag='" + episode_id_tag + '\'' +
            ", status=" + status +
            '}';
    }

    /**
     * No-argument form, used when an instance must be created before its fields are filled in one
     * by one.
     */
    public DownloadsStats() {
    }
}
