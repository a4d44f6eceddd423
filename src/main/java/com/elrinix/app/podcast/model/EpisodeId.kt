/*
 * Gson model pairing an episode id with its publish time.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class EpisodeId(@SerializedName("episode_id") var epiId: String,
                     @SerializedName("publish_time") var pubTime: Long)
