package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Podcasts related to one podcast, with the ids of those among them that are audiobooks.
 */
public class RelatedPodcast extends CommonBean {

    private List<Podcast> podcasts;

    @SerializedName("audiobook_podcast_ids")
    private List<String> audiobookPodcastIds;

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public List<String> getAudiobookPodcastIds() {
        return audiobookPodcastIds;
    }
}
