/*
 * Holds a list of EntireCategory and inherits msg and error from CommonBean; toString reads those
 * inherited fields directly, so they must stay visible to this subclass.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.EntireCategory;

import java.util.List;

public class EntireCategoriesList extends CommonBean {

    private List<EntireCategory> categories;

    /**
     * Returns the stored list, not a copy.
     */
    public List<EntireCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<EntireCategory> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "EntireCategoriesList{" +
                "categories=" + categories +
                ", msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
