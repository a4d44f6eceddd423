/*
 * Holds a host's live room statistics as Gson parses them, with each camelCase property bound to a
 * snake_case JSON key, and extends CommonBean.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class LiveRoomStatsV2(@SerializedName("pod_points") var podpoints: Int,
                           @SerializedName("live_days")var liveDays: Int,
                           @SerializedName("effective_live_days") var effectiveLiveDays: Int,
                           @SerializedName("live_shows") var liveShows: Int,
                           @SerializedName("effective_live_shows") var effectiveLiveShows: Int,
                           @SerializedName("audience") var audience: Int,
                           @SerializedName("engagement_score") var engagementScore: Int,
                           @SerializedName("engagement_score_level") var engagementScoreLevel: Int,
                           @SerializedName("live_room_level") var hostLevelTitle: Int): CommonBean()
