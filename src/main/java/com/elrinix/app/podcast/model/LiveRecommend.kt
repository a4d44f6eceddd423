/*
 * Immutable id-and-name group holding an optional list of LiveTask items.
 */
package com.elrinix.app.podcast.model

data class LiveRecommend(
    val id: String,
    val name: String,
    val lives: List<LiveTask>?
)
