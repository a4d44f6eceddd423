/*
 * Holds a list of CommentV2 items with a total count; either may be null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class ChildComments (
    @SerializedName("list")
    val list: List<CommentV2>?,
    val total: Int?)
