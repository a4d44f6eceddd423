/*
 * Stores one listening session of an episode in the PlayingStats table, with the episode and
 * podcast ids plus their tags, a start timestamp, start/end markers and a duration. A session
 * begins either through the four-string constructor or through init on an existing instance; both
 * put it in the same starting state. The copy constructor duplicates a session as a new row, and
 * the setters adjust the timing columns afterwards.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "PlayingStats")
public class PlayingStats {
    @Id
    private int id;
    @Column(column = "episode_id")
    private String episode_id;
    @Column(column = "episode_id_tag")
    private String episode_id_tag;
    @Column(column = "podcast_id")
    private String podcast_id;
    @Column(column = "podcast_id_tag")
    private String podcast_id_tag;
    @Column(column = "play_time")
    private long play_time;
    @Column(column = "start_at")
    private long start_at;
    @Column(column = "end_at")
    private long end_at;
    @Column(column = "duration")
    private long duration;

    /**
     * This resets the instance for a new session of episode, giving the same state as the
     * four-string constructor, so one object can be reused. A null episode throws
     * NullPointerException at the first getter call.
     */
    public void init(Episode episode) {
        this.episode_id = episode.getId();
        this.episode_id_tag = episode.getIdTag();
        this.podcast_id = episode.getPodcastId();
        this.podcast_id_tag=episode.getPodcastIdTag();
        // The epoch milliseconds are divided to whole seconds, so 5,250 ms becomes 5, and then
        // cast to int before widening back to long. The result therefore has to fit the int range.
        this.play_time = (int) (System.currentTimeMillis() / 1000);
        // A new session has start_at and end_at at -1 and duration at 0. This keeps them apart
        // from the 0 that the no-arg constructor leaves.
        this.start_at = -1;
        this.end_at = -1;
        this.duration = 0;
    }
    public PlayingStats(String episode_id,String episode_id_tag, String podcast_id, String podcast_id_tag) {
        this.episode_id = episode_id;
        this.episode_id_tag = episode_id_tag;
        this.podcast_id = podcast_id;
        this.podcast_id_tag = podcast_id_tag;
        this.play_time = (int) (System.currentTimeMillis() / 1000);
        this.start_at = -1;
        this.end_at = -1;
        this.duration = 0;
    }
    /**
     * start_at is set explicitly to 0, which is also its default, and end_at stays 0 rather than
     * -1. An instance built this way therefore does not match the state produced by init.
     */
    public PlayingStats() {
        start_at=0;
    }


    public long getDuration() {
        return duration;
    }

    public long getEnd_at() {
        return end_at;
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

    public long getPlay_time() {
        return play_time;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public String getPodcast_id_tag() {
        return podcast_id_tag;
    }

    public long getStart_at() {
        return start_at;
    }

    /**
     * Every column is copied except id, which stays 0, so the copy is a separate record. A null
     * argument throws NullPointerException.
     */
    public PlayingStats(PlayingStats playingStats){
        this.episode_id = playingStats.getEpisode_id();
        this.episode_id_tag = playingStats.getEpisode_id_tag();
        this.podcast_id = playingStats.getPodcast_id();
        this.podcast_id_tag = playingStats.getPodcast_id_tag();
        this.play_time = playingStats.getPlay_time();
        this.start_at = playingStats.getStart_at();
        this.end_at = playingStats.getEnd_at();
        this.duration = playingStats.getDuration();
    }

    /**
     * This setter and the play_time and start_at setters take int while their fields are long. The
     * values passed through them are limited to the int range, whereas the constructors and init
     * can store any long.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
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

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public void setPodcast_id(String podcast_id) {
        this.podcast_id = podcast_id;
    }

    public void setPodcast_id_tag(String podcast_id_tag) {
        this.podcast_id_tag = podcast_id_tag;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    @Override
    public String toString() {
        return "PlayingStats{" +
                "id=" + id +
                ", episode_id='" + episode_id + '\'' +
                ", episode_id_tag='" + episode_id_tag + '\'' +
                ", podcast_id='" + podcast_id + '\'' +
                ", podcast_id_tag='" + podcast_id_tag + '\'' +
                ", play_time=" + play_time +
                ", start_at=" + start_at +
                ", end_at=" + end_at +
                ", duration=" + duration +
                '}';
    }

}
