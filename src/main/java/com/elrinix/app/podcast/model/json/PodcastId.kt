/*
 * Pairs a podcast id and its id_tag with an integer rank_change, each read from its JSON key.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

data class PodcastId(
    var id: String?,
    @SerializedName("id_tag")
    var idTag: String?,
    @SerializedName("rank_change")
    var rankChange: Int
)
