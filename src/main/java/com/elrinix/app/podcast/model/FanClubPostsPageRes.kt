/*
 * One page of fan club posts read from live_posts. Its defaults give limit 20, offset 0 and
 * hasMore true, and fromServer starts false.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubPostsPageRes(
    @SerializedName("live_posts")
    var posts: List<FanClubPost>? = null,
    var limit: Int = 20,
    var offset: Int = 0,
    @SerializedName("has_more")
    var hasMore: Boolean = true,
    var fromServer: Boolean = false
) : CommonBean()
