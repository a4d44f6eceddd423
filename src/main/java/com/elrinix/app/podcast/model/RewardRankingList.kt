/*
 * Holds a reward ranking response: error, message, the ranked entries and their love total, with a
 * check for an error-free, non-empty result.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class RewardRankingList(
    var error: String?,
    var message: String?,
    @SerializedName("ranking_list")
    var list: ArrayList<RewardBean>?,
    @SerializedName("total_value_of_love")
    var totalValueOfLove: Int?
) {

    override fun toString(): String {
        return "RewardRankingList(error=$error, message=$message, list=$list, totalValueOfLove=$totalValueOfLove)"
    }

    companion object {
        fun invalid(reward: RewardRankingList?): Boolean {
            // True only when no error is set and the list has at least one entry; a null reward
            // gives false, because the size falls back to 0.
            return reward?.error == null && (reward?.list?.size ?: 0) > 0
        }
    }
}
