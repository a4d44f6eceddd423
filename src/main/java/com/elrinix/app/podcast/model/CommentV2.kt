/*
 * Holds one comment as Gson decodes it, mapping snake_case JSON keys onto properties; every field
 * is a nullable var, so an absent key leaves its field null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class CommentV2(
    var id: String?,
    var content: String?,

    @SerializedName("user_id")
    var userId: Int?,

    @SerializedName("child_comments")
    var childComments: ChildComments?,

    @SerializedName("reply_user_id")
    var replyUserId: Int?,

    @SerializedName("create_time")
    var createTime: Long?,

    @SerializedName("like_count")
    var likeCount: Int?,

    @SerializedName("episode_id")
    var episodeId: String?,

    var sticky: Boolean?,
)
