/*
 * Extends CommonBean with a nullable list of LiveCategory entries.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class LiveCategoryResult(var categories: List<LiveCategory>?): CommonBean()
