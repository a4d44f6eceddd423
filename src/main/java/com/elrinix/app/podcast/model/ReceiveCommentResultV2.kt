/*
 * Models one page of received comments, along with lookup maps for the podcasts, episodes, user
 * profiles, live posts and live rooms that those comments refer to.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.LiveRoom

/**
 * Every field is nullable. The user profile map is keyed by Int while the other maps use String
 * keys, and offset, limit and hasMore carry the paging state.
 */
data class ReceiveCommentResultV2(val comments: List<ReceiveCommentV2>?,
                                  @SerializedName("podcast_map") val podcastMap: Map<String, Podcast>?,
                                  @SerializedName("episode_map") val episodeMap: Map<String, Episode>?,
                                  @SerializedName("user_profile_map") val userProfileMap: Map<Int, UserProfile>?,
                                  @SerializedName("live_post_map") val livePostMap: Map<String, FanClubPost>?,
                                  @SerializedName("live_room_map") val liveRoomMap: Map<String, LiveRoom>?,
                                  val offset: Int?,
                                  val limit: Int?,
                                  @SerializedName("has_more") val hasMore: Boolean?) : CommonBean()
