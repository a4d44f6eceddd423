/*
 * Non-null id and id tag pair, with idTag written under the JSON key id_tag.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

data class PodcastIdParams(
    var id: String,
    @SerializedName("id_tag")
    var idTag: String
)
