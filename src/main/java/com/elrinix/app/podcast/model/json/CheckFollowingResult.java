/*
 * Follow-status response: msg, error, and two lists of CheckFollowingItem, one under podcasts and
 * one under following_users, which @SerializedName maps onto followingUsers.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckFollowingResult {

    /**
     * Package-private fields without annotations map by their own names, so renaming podcasts, msg
     * or error changes the JSON keys Gson expects.
     */
    String msg;

    String error;

    /**
     * Podcasts{ "id_tag": "xxxx", "order": 1, "id": "MDF7xe" }
     */
    List<CheckFollowingItem> podcasts;

    /**
     * Users{ "id_tag": "xxxx", "order": 1, "id": "7Xekl9" }
     */
    @SerializedName("following_users")
    List<CheckFollowingItem> followingUsers;

    public String getError() {
        return error;
    }

    /**
     * Either list stays null when its key is absent, so check it before iterating.
     */
    public List<CheckFollowingItem> getFollowingUsers() {
        return followingUsers;
    }

    public String getMsg() {
        return msg;
    }

    public List<CheckFollowingItem> getPodcasts() {
        return podcasts;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFollowingUsers(List<CheckFollowingItem> followingUsers) {
        this.followingUsers = followingUsers;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPodcasts(List<CheckFollowingItem> podcasts) {
        this.podcasts = podcasts;
    }

    @Override
    public String toString() {
        return "CheckFollowingResult{" +
                "msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                ", podcasts=" + podcasts +
                ", followingUsers=" + followingUsers +
                '}';
    }
}
