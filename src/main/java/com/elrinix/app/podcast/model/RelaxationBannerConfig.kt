package com.elrinix.app.podcast.model

/**
 * Leisure Banner Configuration
 */
data class RelaxationBannerConfig(
    val show: Boolean = true,
    val index: Int = 4,
    var banner: RelaxationBanner? = null
)
