/*
 * Extends CommonBean, so error and msg arrive with followers; followers stays null when absent.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.List;

/**
 * One page of a podcast's followers.
 */
public class FollowUsersList extends CommonBean {

    private List<UserProfile> followers;

    public List<UserProfile> getFollowers() {
        return followers;
    }
}
