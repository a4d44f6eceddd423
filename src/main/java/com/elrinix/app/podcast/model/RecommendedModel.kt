/*
 * Groups the optional sections of a recommendation feed entry, each null until set, with a numeric
 * type that defaults to 2.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.Banner

data class RecommendedModel(
    var banners: List<Banner>? = null,
    var category: CategoryRecommend? = null,
    var liveRecommend: LiveRecommend? = null,
    var mainShortcuts: Any? = null,
    var relaxationBanner: RelaxationBanner? = null,
    var type: Int = 2
)
