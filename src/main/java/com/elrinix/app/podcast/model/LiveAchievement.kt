/*
 * Describes one badge read from JSON: title, optional image, whether it is earned or new, and text
 * for sharing it.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

/**
 * Only badgeImage is declared nullable.
 */
data class LiveAchievement(
    @SerializedName("title")
    var title: String,
    @SerializedName("badge_image")
    var badgeImage: String?,
    //是否已获得该徽章，获得（true）/未获得（false）
    @SerializedName("achieved")var achieved: Boolean,
    @SerializedName("is_new") var isNew: Boolean,
    @SerializedName("share_link")var shareLink: String,
    @SerializedName("share_content")var shareContent: String
)
