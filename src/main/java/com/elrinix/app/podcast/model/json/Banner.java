/*
 * Describes one image banner: an id, an image string, a type string, and slots for a Podcast, an
 * Episode and a RecommendTopic, with getters, setters and a toString that dumps every field.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RecommendTopic;

public class Banner {

    /**
     * Type strings for the three kinds named at the type field; compare getType() against these
     * rather than against repeated literals.
     */
    public static final String TYPE_PODCAST = "podcast";
    public static final String TYPE_EPISODE = "episode";
    public static final String TYPE_TOPIC = "topic";

    private int id;

    private String img;


    /**
     * The three target slots are independent fields; nothing here ties which one is set to the
     * value of type, so any of them may be null.
     */
    private Podcast podcast;

    private Episode episode;

    private RecommendTopic topic;

    /**
     * podcast,episode,topic
     */
    private String type;


    public Episode getEpisode() {
        return episode;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Podcast getPodcast() {
        return podcast;
    }

    public RecommendTopic getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    public void setTopic(RecommendTopic topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "id=" + id +
                ", img='" + img + '\'' +
                ", podcast=" + podcast +
                ", episode=" + episode +
                ", topic=" + topic +
                ", type='" + type + '\'' +
                '}';
    }
}
