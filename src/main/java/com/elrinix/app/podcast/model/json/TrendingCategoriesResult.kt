/*
 * Trending categories response; categories is nullable and has no default.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.CategoryRecommend

data class TrendingCategoriesResult(
    var categories: List<CategoryRecommend>?
) : CommonBean()
