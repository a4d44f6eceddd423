/*
 * Menu labels from the menu key, with an empty list rather than null as the default.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FollowingMenuListResult(
    @SerializedName("menu") var menuList: List<String> = ArrayList()
) : CommonBean()
