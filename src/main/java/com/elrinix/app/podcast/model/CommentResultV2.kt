/*
 * Describes one page of comments as Gson decodes it, with user profiles and episodes held in
 * lookup maps beside the list, and offset, limit and has_more for paging.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class CommentResultV2(
    val comments: MutableList<CommentV2>? = null,
    @SerializedName("user_profile_map") val userProfileMap: Map<Int, UserProfile>? = null,
    @SerializedName("episode_map") val episodeMap: Map<String, Episode>? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null,
    val rights: MutableList<String>? = null,
) : CommonBean()
