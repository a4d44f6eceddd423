/*
 * Row keyed by epiId and position; episode defaults to null, and both flags default to false.
 */
package com.elrinix.app.podcast.model

data class EpisodeAdapterNode(
    var epiId: String,
    var position: Int,
    var episode: Episode? = null,
    var isLoading: Boolean = false,
    var checked: Boolean = false
)
