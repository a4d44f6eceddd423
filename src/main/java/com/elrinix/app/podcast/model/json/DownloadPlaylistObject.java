package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

import java.util.List;

/**
 * One playlist as the server sends it back: its server id, name, sort type and the full
 * episodes and podcasts it holds.
 */
public class DownloadPlaylistObject {

    private String id;

    private String name;

    private int sort;

    private List<Episode> episodes;

    private List<Podcast> podcasts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }
}
