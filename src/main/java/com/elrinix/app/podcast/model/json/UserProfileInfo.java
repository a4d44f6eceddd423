/*
 * Gathers profile data in one object: a UserProfile, a list of podcasts, liked episodes, followed
 * podcasts, a live room, live tasks and social media links. It extends CommonBean, and toString
 * reads error and message from it through getError and getMsg. Three fields use SerializedName to
 * map camelCase names to snake_case keys. The remaining fields keep snake_case names, so their
 * names already match their keys.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.SocialMediaLinks;
import com.elrinix.app.podcast.model.UserProfile;

import java.util.List;

public class UserProfileInfo extends CommonBean {

    /**
     * Every field starts null and stays null unless set; the getters return the stored reference
     * unchanged.
     */
    private UserProfile user_profile;

    private List<Podcast> podcasts;

    private List<Episode> like_episodes;

    private List<Podcast> following_podcasts;

    /**
     * LiveRoom has no import here, so it resolves to a class in this same json package.
     */
    @SerializedName("live_room")
    private LiveRoom liveRoom;

    @SerializedName("live_tasks")
    private List<LiveTask> liveTasks;

    @SerializedName("social_media_link")
    private SocialMediaLinks socialMediaLinks;

    public List<Podcast> getFollowing_podcasts() {
        return following_podcasts;
    }

    public List<Episode> getLike_episodes() {
        return like_episodes;
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public List<LiveTask> getLiveTasks() {
        return liveTasks;
    }

    public List<Podcast> getPodcasts() {
        return podcasts;
    }

    public SocialMediaLinks getSocialMediaLinks() {
        return socialMediaLinks;
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    public void setFollowing_podcasts(List<Podcast> following_podcasts) {
        this.following_podcasts = following_podcasts;
    }

    public void setLike_episodes(List<Episode> like_episodes) {
        this.like_episodes = like_episodes;
    }

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setLiveTasks(List<LiveTask> liveTasks) {
        this.liveTasks = liveTasks;
    }

    public void setPodcasts(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    public void setSocialMediaLinks(SocialMediaLinks socialMediaLinks) {
        this.socialMediaLinks = socialMediaLinks;
    }

    public void setUser_profile(UserProfile user_profile) {
        this.user_profile = user_profile;
    }

    @Override
    public String toString() {
        // Prints the inherited error and message first, then every field of this class in
        // declaration order.
        return "UserProfileInfo{" +
                ", error = " + getError() +
                ", msg = " + getMsg() +
                ", user_profile=" + user_profile +
                ", podcasts=" + podcasts +
                ", like_episodes=" + like_episodes +
                ", following_podcasts=" + following_podcasts +
                ", liveRoom=" + liveRoom +
                ", liveTasks=" + liveTasks +
                ", socialMediaLinks=" + socialMediaLinks +
                '}';
    }
}
