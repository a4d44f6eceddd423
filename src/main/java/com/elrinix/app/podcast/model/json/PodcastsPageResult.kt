/*
 * One page of podcasts, with has_more read into hasMore, on top of CommonBean fields.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.Podcast

data class PodcastsPageResult(
    var podcasts: List<Podcast>?,
    @SerializedName("has_more")
    var hasMore: Boolean
): CommonBean()
