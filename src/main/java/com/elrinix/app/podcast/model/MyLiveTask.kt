/*
 * Describes one live task read from JSON, with SerializedName linking the snake_case keys to these
 * properties.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

/**
 * No argument has a default: startTime, userCount and loveCount are non-null Int values and
 * replayUrl is a non-null String.
 */
data class MyLiveTask(
    @SerializedName("live_task_id")
    var liveTaskId: String?,
    var logo: String?,
    var title: String?,
    var notice: String?,
    @SerializedName("start_time")
    var startTime: Int,
    var status: String?,
    var private: String?,
    @SerializedName("share_link")
    var shareLink: String?,
    @SerializedName("user_count")
    var userCount: Int,
    @SerializedName("love_count")
    var loveCount: Int,
    @SerializedName("replay_webview_url")
    var replayUrl: String,
    @SerializedName("object")
    var objectName: String?
)
