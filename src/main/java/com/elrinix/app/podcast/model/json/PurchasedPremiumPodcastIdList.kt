/*
 * Carries a nullable list of purchased premium podcasts, defaulting to null, on top of CommonBean.
 */
package com.elrinix.app.podcast.model.json

data class PurchasedPremiumPodcastIdList(var podcasts: List<PurchasedPremiumPodcast>? = null) :
    CommonBean()
