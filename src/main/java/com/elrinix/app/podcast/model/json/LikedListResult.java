/*
 * Extends CommonBean; episodes stays null when the reply has no episodes key.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;

import java.util.List;

/**
 * The episodes the user liked.
 */
public class LikedListResult extends CommonBean {

    private List<Episode> episodes;

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
