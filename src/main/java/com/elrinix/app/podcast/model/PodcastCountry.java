package com.elrinix.app.podcast.model;

/**
 * One country of the podcast-country setting: its code and the name shown for it.
 */
public class PodcastCountry {

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
