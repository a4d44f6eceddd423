/*
 * Wraps a list of recommended topics decoded from the key "topics"; the field is package-private,
 * and getTopics returns that same list rather than a copy.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.RecommendTopic;

import java.util.List;

public class RecommendTopics {
    List<RecommendTopic> topics;

    public List<RecommendTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<RecommendTopic> topics) {
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "RecommendTopics{" +
                "topics=" + topics +
                '}';
    }
}
