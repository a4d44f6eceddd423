/*
 * Pairs an integer userId with a mute flag that defaults to false.
 */
package com.elrinix.app.podcast.model

data class LiveRemoteAudioState(
    val userId: Int,
    val isMuted: Boolean = false
)
