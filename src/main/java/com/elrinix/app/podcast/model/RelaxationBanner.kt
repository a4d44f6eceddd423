package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.R

/**
 * Leisure Banner
 */
data class RelaxationBanner(
    val title: String = "",
    val desc: String = "",
    val logoResId: Int = R.drawable.ai_feature_banner,
    var buttonText: String
)
