/*
 * Holds only a timestamp, ts, which defaults to zero.
 */
package com.elrinix.app.podcast.model

data class PlayedEpiId(
    var ts: Long = 0
)
