/*
 * Parses the form data for creating a live task: defaults, categories, free ticket counts, and any
 * current live state with its channel and task ids.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.CreateLiveTaskForm

data class CreateLiveTaskFormResult(
    var defaults: CreateLiveTaskForm? = null,
    @SerializedName("category_list")
    var categoryList: Map<String, Map<String, String>>? = null,
    @SerializedName("free_ticket_count_list")
    var freeTicketCountArray: List<Int>? = null,
    @SerializedName("is_live")
    var isLive: Boolean? = false,
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("live_task_id")
    var liveTaskId: String? = null
) : CommonBean()
