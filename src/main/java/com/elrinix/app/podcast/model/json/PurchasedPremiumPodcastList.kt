/*
 * Gson model for purchased premium podcasts: the podcasts list plus the overall total_count.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

data class PurchasedPremiumPodcastList(
    @SerializedName("podcasts")
    var podcasts: List<PurchasedPremiumPodcast>? = null,
    @SerializedName("total_count")
    var totalCount: Int = 0
) : CommonBean()
