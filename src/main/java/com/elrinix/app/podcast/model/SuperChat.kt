/*
 * Gson model of one paid chat message: its text, golden bean count and sender profile, each of
 * which may be null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class SuperChat(
        @SerializedName("chat_content")
        var chatContent:String?,
        @SerializedName("golden_bean_count")
        var goldenBeanCount:Int?,
        @SerializedName("user_profile")
        var userProfile: UserProfile?
)
