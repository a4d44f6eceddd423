/*
 * Pairs an id with idTag, which Gson names id_tag in JSON.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class IdTagParam(var id: String, @SerializedName(value = "id_tag") var idTag: String)
