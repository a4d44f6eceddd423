/*
 * Pairs an optional Episode with an optional Podcast; either may be null.
 */
package com.elrinix.app.podcast.model

data class EpiPdc(
    val episode: Episode?,
    val podcast: Podcast?
)
