package com.elrinix.app.podcast.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of search keywords (the user's search history, or hot keywords), newest first. A new
 * instance holds an empty list.
 */
public class HotKeywords {

    private List<String> hot_keywords = new ArrayList<>();

    public List<String> getHot_keywords() {
        return hot_keywords;
    }
}
