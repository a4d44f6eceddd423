/*
 * Holds one page of fan club members, mapping the JSON keys total_users and has_more onto
 * camel-case fields through SerializedName.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubMemberListResponse(
    var users: List<UserProfile>? = null,
    var limit: Int = 0,
    var offset: Int = 0,
    @SerializedName("total_users") var totalUsers: Int = 0,
    @SerializedName("has_more") var hasMore: Boolean = false
) : CommonBean()
