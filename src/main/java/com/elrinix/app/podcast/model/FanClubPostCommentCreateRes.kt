/*
 * Response carrying the new comment's id, mapped from the JSON key comment_id.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubPostCommentCreateRes(
    @SerializedName("comment_id")
    var commentId: String? = null
) : CommonBean()
