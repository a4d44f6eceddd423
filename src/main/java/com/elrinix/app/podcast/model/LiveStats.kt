/*
 * Holds monthly and all-time figures for audience, love and pod points, or an error and message,
 * as Gson reads them from snake_case keys.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LiveStats(var error: String? = null,
                     var msg: String? = null,
                     @SerializedName("audience_this_month") var audienceThisMonth: Int?,
                     @SerializedName("audience_total") var audienceTotal: Int?,
                     @SerializedName("love_this_month") var loveThisMonth: Int?,
                     @SerializedName("love_total") var loveTotal: Int?,
                     @SerializedName("pod_points_this_month") var podPointsThisMonth: Int?,
                     @SerializedName("pod_points_total") var podPointsTotal: Int?)
