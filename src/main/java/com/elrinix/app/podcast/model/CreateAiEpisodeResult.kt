/*
 * Gson-decoded reply carrying episode_id and id_tag strings; both are nullable and default to
 * null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class CreateAiEpisodeResult(
    @SerializedName("episode_id")
    var episodeId: String? = null,
    @SerializedName("id_tag")
    var idTag: String? = null,
) : CommonBean()
