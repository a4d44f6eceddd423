/*
 * Pairs a user profile with a like count, read from "love_count".
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LikeValue (
	@SerializedName("user_profile")
	var profile:UserProfile,
	@SerializedName("love_count")
	var likeCount: Int
)
