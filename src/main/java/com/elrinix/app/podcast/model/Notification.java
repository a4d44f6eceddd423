/*
 * Plain mutable record for one notification entry: an action string, an episode reference with its
 * id, tag and title, a display name and logo, a count of other people involved, a time value and
 * the acting user's profile. Field names are kept in snake_case with no annotations, so a
 * name-based mapper such as Gson reads JSON keys like episode_id directly, and renaming a field
 * changes the key it matches.
 */
package com.elrinix.app.podcast.model;

public class Notification {
    private String action;
    private String episode_id;
    private String episode_id_tag;
    private String episode_title;
    private String logo;
    private String name;
    /**
     * Stays 0 when the key is absent, so it cannot tell a missing value from a zero count.
     */
    private int other_person_count;
    private String pid;
    private long time;
    /**
     * Reuses the same UserProfile type that LiveTask carries.
     */
    private UserProfile user_profile;

    public String getAction() {
        return action;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public String getEpisode_id_tag() {
        return episode_id_tag;
    }

    public String getEpisode_title() {
        return episode_title;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOther_person_count() {
        return other_person_count;
    }

    public String getPid() {
        return pid;
    }

    public long getTime() {
        return time;
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setEpisode_id_tag(String episode_id_tag) {
        this.episode_id_tag = episode_id_tag;
    }

    public void setEpisode_title(String episode_title) {
        this.episode_title = episode_title;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther_person_count(int other_person_count) {
        this.other_person_count = other_person_count;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser_profile(UserProfile user_profile) {
        this.user_profile = user_profile;
    }
}
