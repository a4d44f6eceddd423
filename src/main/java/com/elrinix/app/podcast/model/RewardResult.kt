/*
 * Holds the outcome of a reward action: error and message, the user's total love in this live room
 * (0 by default) and a golden bean count.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

class RewardResult(
    var error: String?,
    var message: String?,
    @SerializedName("user_total_love_in_this_live_room")
    var totalLove: Int = 0,
    @SerializedName("golden_bean_count")
    var beans: Long?
) {
    /**
     * Leaves totalLove out of the printed text.
     */
    override fun toString(): String {
        return "RewardResult(error=$error, message=$message, beans=$beans)"
    }
}
