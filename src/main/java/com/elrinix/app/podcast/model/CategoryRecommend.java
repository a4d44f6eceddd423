package com.elrinix.app.podcast.model;

import java.util.List;

/**
 * One recommended category of the home page: its podcasts or episodes. popularNetwork is not
 * read from the reply: the home page fills it from its popular stations for the network row.
 */
public class CategoryRecommend {

    private String id;

    private String name;

    private List<Podcast> podcasts;

    private List<Episode> episodes;

    private List<EntireCategory> popularNetwork;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public List<EntireCategory> getPopularNetwork() {
        return popularNetwork;
    }

    public void setPopularNetwork(List<EntireCategory> popularNetwork) {
        this.popularNetwork = popularNetwork;
    }
}
