package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One recommended category of the home page: its podcasts, and for the popular-network row the
 * networks to show.
 */
public class CategoryRecommend {

    private String id;

    private String name;

    private List<Podcast> podcasts;

    @SerializedName("popular_network")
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

    public List<EntireCategory> getPopularNetwork() {
        return popularNetwork;
    }
}
