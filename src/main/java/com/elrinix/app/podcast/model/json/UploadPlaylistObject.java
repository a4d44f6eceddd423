/*
 * Builds the upload form of a playlist. It copies the server id, name and sort type from a
 * PlayListObject, and reduces each given episode and podcast to an id and id-tag pair. The empty
 * constructor and the setters let the object be filled field by field instead. The nested
 * IDTagPair writes idTag under the JSON key id_tag through Gson's SerializedName.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.List;

public class UploadPlaylistObject {
    private String id;
    private String name;
    private int sort;
    private List<IDTagPair> episodes;
    private List<IDTagPair> podcasts;

    public UploadPlaylistObject() {
    }

    /**
     * playListObject must not be null, because its getters are called first. Either list may be
     * null or empty, which gives an empty list rather than a null field.
     */
    public UploadPlaylistObject(PlayListObject playListObject, List<Episode> episodeList, List<Podcast> podcastList) {

        this.id = playListObject.getServerId();
        this.name = playListObject.getName();
        this.sort = playListObject.getSortType();

        episodes = new ArrayList<>();
        // Pairs keep the input order: episodes [A, B] yield [pair(A), pair(B)].
        if (episodeList != null && episodeList.size() > 0) {
            for (int i = 0; i < episodeList.size(); i++) {
                episodes.add(new IDTagPair(episodeList.get(i).getId(), episodeList.get(i).getIdTag()));
            }
        }

        podcasts = new ArrayList<>();
        if (podcastList != null && podcastList.size() > 0) {
            for (int i = 0; i < podcastList.size(); i++) {
                podcasts.add(new IDTagPair(podcastList.get(i).getId(), podcastList.get(i).getIdTag()));
            }
        }

    }

    public List<IDTagPair> getEpisodes() {
        return episodes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<IDTagPair> getPodcasts() {
        return podcasts;
    }

    public int getSort() {
        return sort;
    }

    public void setEpisodes(List<IDTagPair> episodes) {
        this.episodes = episodes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPodcasts(List<IDTagPair> podcasts) {
        this.podcasts = podcasts;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * IDTagPair is an inner, non-static class, so each pair is tied to an enclosing
     * UploadPlaylistObject and can only be created through one, as the constructor above does.
     */
    public class IDTagPair {
        private String id;

        @SerializedName("id_tag")
        private String idTag;

        public IDTagPair(String id, String idTag) {
            this.id = id;
            this.idTag = idTag;
        }

        /**
         * The empty constructor leaves id and idTag null until the setters fill them.
         */
        public IDTagPair() {
        }

        public String getId() {
            return id;
        }

        public String getIdTag() {
            return idTag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdTag(String idTag) {
            this.idTag = idTag;
        }
    }
}
