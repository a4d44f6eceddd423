/*
 * Parsed comments response whose list comes from the JSON key "comments".
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LastCommentsResult (
	var msg: String? = null,
	var error: String? = null,
	@SerializedName("comments")
	var list: List<RtmMessageWrapper>? = null
)
