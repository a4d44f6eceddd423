/*
 * Holds a user's social network usernames. Gson reads each one from its snake_case key, and each
 * is nullable, so a missing or null key leaves it null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class SocialMediaLinks(
        @SerializedName("facebook_username")
        var facebookUserName: String?,
        @SerializedName("twitter_username")
        var twitterUsername: String?,
        @SerializedName("instagram_username")
        var instagramUsername: String?,
        @SerializedName("youtube_username")
        var youtubeUsername: String?,
        @SerializedName("linkedin_username")
        var linkedinUsername: String?
)
