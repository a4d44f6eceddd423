/*
 * Page of user profiles: followers comes from user_profiles and users from users, and paging
 * defaults to limit 20, offset 0, has_more true.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.UserProfile

data class FollowedUserListResult(
    var limit: Int = 20,
    var offset: Int = 0,
    @SerializedName("has_more")
    var hasMore: Boolean = true,
    @SerializedName("user_profiles")
    var followers: List<UserProfile>?=null,
    var users: List<UserProfile>?=null
) : CommonBean()
