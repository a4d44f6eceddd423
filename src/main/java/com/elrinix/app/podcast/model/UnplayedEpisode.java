/*
 * Marks one episode as unplayed in the xUtils table UnplayedEpisode, keyed by a numeric id and
 * holding the episode's id. Equality and hashing use only the episode id, so two records for the
 * same episode compare equal whatever their row ids are, which lets collections treat them as one.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "UnplayedEpisode")
public class UnplayedEpisode {
    @Id
    private long id;
    @Unique
    private String episodeId;

    public UnplayedEpisode(){}

    /**
     * Copies only the episode's id; passing a null episode throws a NullPointerException.
     */
    public UnplayedEpisode(Episode episode){
        this.episodeId = episode.getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UnplayedEpisode that = (UnplayedEpisode) o;
        // Two records that both have a null episode id also count as equal.
        return episodeId != null ? episodeId.equals(that.episodeId) : that.episodeId == null;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return episodeId != null ? episodeId.hashCode() : 0;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UnplayedEpisode{" +
                "id=" + id +
                ", episodeId='" + episodeId + '\'' +
                '}';
    }
}
