/*
 * Wraps an episodes JSON array on top of CommonBean's shared fields; the list starts empty but is
 * nullable.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class AiEpisodeListResult (
    @SerializedName("episodes") var aiEpisodes: List<AiEpisode>? = ArrayList<AiEpisode>()
) : CommonBean()
