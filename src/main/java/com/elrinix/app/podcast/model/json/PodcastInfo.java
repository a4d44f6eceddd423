/*
 * Extends CommonBean, so CommonBean.isOk tells success; podcast stays null when the reply has no
 * podcast key.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;

/**
 * Reply of podcasts/{podcast_id}: the podcast, or an error.
 */
public class PodcastInfo extends CommonBean {

    private Podcast podcast;

    public Podcast getPodcast() {
        return podcast;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public String toString() {
        // msg is left out of the text.
        return "PodcastInfo{" +
                "podcast=" + podcast +
                ", error='" + error + '\'' +
                '}';
    }
}
