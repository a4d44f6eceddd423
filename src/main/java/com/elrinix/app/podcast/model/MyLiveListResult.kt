/*
 * Holds one page of live tasks read from JSON, where limit and offset describe the page and
 * hasMore shows whether more follow.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class MyLiveListResult(
    var tasks: ArrayList<MyLiveTask>? = ArrayList(),
    var limit: Int? = 20,
    var offset: Int? = 0,
    @SerializedName("has_more")
    var hasMore: Boolean? = false
) : CommonBean()
