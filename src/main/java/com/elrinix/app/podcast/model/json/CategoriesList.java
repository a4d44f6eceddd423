/*
 * Wraps a list of RecommendTopic under the key categories; with no setter, only reflection-based
 * parsing or same-package code can fill it.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.RecommendTopic;

import java.util.List;

public class CategoriesList {

    List<RecommendTopic> categories;

    public List<RecommendTopic> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "CategoriesList{" +
                "categories=" + categories +
                '}';
    }
}
