/*
 * One page of scheduled group recordings: tasks holds the page, and hasMore, read from has_more,
 * tells whether another page follows.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class ScheduledGroupRecordingPageResult(
        @SerializedName("has_more")
        var hasMore: Boolean? = false,
        var tasks: List<LiveTask>? = null
) : CommonBean()
