/*
 * Both constructors and setIds turn a null list into a new empty ArrayList. Any other list is kept
 * as the same instance, not copied.
 */
package com.elrinix.app.podcast.model;

import java.util.ArrayList;
import java.util.List;

public class PodcastIdList {
    private List<String> ids;

    public PodcastIdList() { ids = new ArrayList<>(); }

    public PodcastIdList(List<String> ids) { this.ids = ids == null ? new ArrayList<>() : ids;  }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids == null ? new ArrayList<>() : ids;
    }
}
