/*
 * Immutable episode record for Gson, where @SerializedName maps create_time and the Kotlin keyword
 * object onto usable property names.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class AiEpisode(
    val id: String,
    val title: String,
    val status: String,
    val duration: Int,
    @SerializedName("create_time") val createTime: Long,
    @SerializedName("object") val objType: String
) {
    /**
     * Known status strings; status itself is a plain String.
     */
    companion object {
        const val AI_PROCESSING = "ai_processing"
        const val AI_FINISHED = "ai_finished"
        const val AI_FAILED = "ai_failed"
    }
}
