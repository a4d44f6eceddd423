/*
 * Parses a created live task's channel id, task id and link.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

data class CreateLiveTaskResult(
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("live_task_id")
    var liveTaskId: String? = null,
    var link:String?=null
) : CommonBean()
