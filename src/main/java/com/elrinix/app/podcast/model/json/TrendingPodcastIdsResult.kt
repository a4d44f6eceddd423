/*
 * Trending podcasts response listing podcast ids rather than full podcasts.
 */
package com.elrinix.app.podcast.model.json

data class TrendingPodcastIdsResult(
    var podcasts: List<PodcastId>?
) : CommonBean()
