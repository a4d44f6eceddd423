/*
 * Pairs a user profile with a love value, both read by Gson from snake_case JSON keys and either
 * possibly null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

class RewardBean(
    @SerializedName("user_profile")
    var userProfile: UserProfile?,
    @SerializedName("value_of_love")
    var valueOfLove: Int?
) {
    /**
     * Prints both fields, so a missing value shows as the text null.
     */
    override fun toString(): String {
        return "RewardBean(userProfile=$userProfile, valueOfLove=$valueOfLove)"
    }
}
