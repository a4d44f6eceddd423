/*
 * Gson model of one listed host: love count, live task, profile, and the increase over last month,
 * which the JSON carries as a string.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class TopHost(@SerializedName("love_count")
                        var loveCount:Int = 0,
                        @SerializedName("live_task")
                        var liveTask: LiveTask?,
                        @SerializedName("user_profile")
                        var profile: UserProfile?,
                        @SerializedName("increased_over_last_month")
                        var increasedOverLastMonth:String?
)
