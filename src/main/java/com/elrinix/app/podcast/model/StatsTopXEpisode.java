/*
 * Holds one episode's entry in a ranking: its id and title, how many times it was played, and its
 * publish time as a long.
 */
package com.elrinix.app.podcast.model;

public class StatsTopXEpisode {
    private int played;
    /**
     * Kept as a raw long; the setter and getter pass it through with no unit conversion.
     */
    private long publish_time;
    private String episode_id, episode_title;

    public String getEpisode_id() {
        return episode_id;
    }

    public String getEpisode_title() {
        return episode_title;
    }

    public int getPlayed() {
        return played;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setEpisode_title(String episode_title) {
        this.episode_title = episode_title;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }
}
