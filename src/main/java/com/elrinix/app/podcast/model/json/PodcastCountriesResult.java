/*
 * Decodes the list of podcast countries from the key "countries", together with a "current"
 * string. Both are matched by field name because neither field has @SerializedName, and either
 * stays null when its key is missing.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.PodcastCountry;

import java.util.List;

public class PodcastCountriesResult {
    private String current;
    private List<PodcastCountry> countries;

    public List<PodcastCountry> getCountries() {
        return countries;
    }

    public String getCurrent() {
        return current;
    }

    public void setCountries(List<PodcastCountry> countries) {
        this.countries = countries;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    @Override
    public String toString() {
        return "PodcastCountriesResult{" +
                "current='" + current + '\'' +
                ", countries=" + countries +
                '}';
    }
}
