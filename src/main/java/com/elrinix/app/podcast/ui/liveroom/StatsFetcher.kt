/*
 * Turns a channel id into LiveStats by executing the ApiClient stats request and returning its
 * possibly null response body.
 */
package com.elrinix.app.podcast.ui.liveroom

import unnamed.ApiClient
import com.elrinix.app.podcast.model.LiveStats

internal object StatsFetcher : l.n.n<String, LiveStats?> {
    override fun call(channelId: String?): LiveStats? {
        return ApiClient.getInstance().reqLiveStats(channelId).execute().body()
    }
}
