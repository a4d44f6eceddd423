/*
 * Records playback progress for one episode and converts it to and from a string-keyed map.
 * fromMap fills the receiver in place and returns it, so it chains after the no-arg constructor.
 */
package com.elrinix.app.podcast.model

data class PlayHistory(
    var epiId: String = "",
    var epiIdTag: String = "",
    var ts: Long = 0,
    var position: Int = 0,
    var durationFromPlayer: Int = 0
) {
    /**
     * Starts a fresh record at position zero, stamped with the current time.
     */
    constructor(episode: Episode) : this() {
        epiId = episode.id
        epiIdTag = episode.idTag
        ts = System.currentTimeMillis()
        position = 0
        durationFromPlayer = 0
    }

    fun fromMap(map: Map<String, Any>): PlayHistory {
        epiId = map["epiId"] as String? ?: ""
        epiIdTag = map["epiIdTag"] as String? ?: ""
        // position is required and must be a Long: a missing key throws NullPointerException, and
        // any other number type throws ClassCastException.
        position = (map["position"]!! as Long).toInt()
        durationFromPlayer = (map["durationFromPlayer"] as Long?)?.toInt() ?: 0
        ts = map["ts"] as Long? ?: 0
        return this
    }

    fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("epiId", epiId)
            put("epiIdTag", epiIdTag)
            put("position", position)
            put("durationFromPlayer", durationFromPlayer)
            put("ts", ts)
        }
    }
}
