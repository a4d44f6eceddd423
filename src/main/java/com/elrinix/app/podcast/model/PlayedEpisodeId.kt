/*
 * Records when an episode was played, as a millisecond timestamp. Its map form holds only "ts";
 * the episode id is passed in separately.
 */
package com.elrinix.app.podcast.model

data class PlayedEpisodeId(
    var epiId: String = "",
    var ts: Long = 0L,
    
) {
    
    fun fromMap(map: Map<String, Any>, id: String): PlayedEpisodeId {
        epiId = id
        ts = map["ts"] as Long? ?: 0L
        return this
    }
    
    fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("ts", ts)
        }
    }

    /**
     * Stamps the current time and throws if the episode id is null.
     */
    constructor(episode: Episode) : this(
        epiId = episode.id!!,
        ts = System.currentTimeMillis(),
    )
}
