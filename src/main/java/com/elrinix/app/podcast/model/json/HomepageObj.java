/*
 * Home page response that gathers several independent lists: menu strings, podcasts, banners, live
 * tasks, recently played podcasts, popular stations as EntireCategory and categories as
 * CategoryRecommend, plus msg, error and a webview URL. Any list can be null when its key is
 * absent, and each getter returns the stored list rather than a copy.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;

import java.util.List;

public class HomepageObj {

    /**
     * The annotation uses the same name as the field, so the key stays menus even if the field is
     * renamed.
     */
    @SerializedName("menus")
    private List<String> menus;


    private String error;

    private String msg;

    /**
     * Maps the snake_case key webview_url onto webviewUrl.
     */
    @SerializedName("webview_url")
    private String webviewUrl;

    private List<Podcast> podcasts;

    private List<Banner> banners;

    private List<LiveTask> taskList;

    private List<Podcast> recentlyPlayedPodcasts;

    /**
     * Popular stations are typed as EntireCategory, the same class the category-list responses
     * use, not Podcast.
     */
    private List<EntireCategory> popularStations;

    private List<CategoryRecommend> categories;


    public List<Banner> getBanners() {
        return banners;
    }

    public List<CategoryRecommend> getCategories() {
        return categories;
    }

    public String getError() {
        return error;
    }

    public List<String> getMenus() {
        return menus;
    }

    public String getMsg() {
        return msg;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public List<EntireCategory> getPopularStations() {
        return popularStations;
    }

    public List<Podcast> getRecentlyPlayedPodcasts() {
        return recentlyPlayedPodcasts;
    }

    public List<LiveTask> getTaskList() {

        return taskList;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setCategories(List<CategoryRecommend> categories) {
        this.categories = categories;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMenus(List<String> menus) {
        this.menus = menus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public void setPopularStations(List<EntireCategory> popularStations) {
        this.popularStations = popularStations;
    }

    public void setRecentlyPlayedPodcasts(List<Podcast> recentlyPlayedPodcasts) {
        this.recentlyPlayedPodcasts = recentlyPlayedPodcasts;
    }

    public void setTaskList(List<LiveTask> taskList) {
        this.taskList = taskList;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    @Override
    public String toString() {
        // Dumps every field, printing nested lists through their elements' toString.
        return "HomepageObj{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", podcasts=" + podcasts +
                ", banners=" + banners +
                ", taskList=" + taskList +
                ", recentlyPlayedPodcasts=" + recentlyPlayedPodcasts +
                ", popularStations=" + popularStations +
                ", categories=" + categories +
                ", webviewUrl=" + webviewUrl +
                ", menus=" + menus +
                '}';
    }
}
