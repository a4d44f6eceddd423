/*
 * Cached list of episode ids with a timestamp and a network-origin flag, used to judge staleness.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class EpisodeIdListResult(@SerializedName("episodes") var epiIdList: MutableList<EpisodeId>? = null,
                               var cacheTs: Long = System.currentTimeMillis(),
                               var isReqFromNet: Boolean = false): CommonBean() {

    // cached result expires after one hour
    fun timeout(): Boolean {
        // 1000*60*60 is 3,600,000 ms, so a result cached 61 minutes ago returns true.
        return System.currentTimeMillis() - cacheTs > 1000 * 60 * 60
    }
}
