/*
 * Gson model for one pushed episode, mapping snake_case JSON keys onto nullable properties that
 * stay null when absent.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

/**
 * Times and duration stay raw strings; isPremium defaults to false, but an explicit JSON null
 * still yields null.
 */
data class PushEpisodeIds(
    @SerializedName("episode_id")
    var episodeId: String? = null,
    @SerializedName("episode_id_tag")
    var episodeIdTag: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("media_url")
    var mediaUrl: String? = null,
    @SerializedName("media_type")
    var mediaType: String? = null,
    @SerializedName("large_logo")
    var largeLogo: String? = null,
    @SerializedName("publish_time")
    var publishTime: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("is_premium")
    var isPremium: Boolean? = false
)
