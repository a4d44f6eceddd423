/*
 * Result with error, message, two flags and a total; with Gson, the keys is_new_user and
 * is_blocked map to isNewUser and isBlocked.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

class EnterResult(
    var error: String?,
    var message: String?,
    @SerializedName("is_new_user") var isNewUser: Boolean?,
    @SerializedName("is_blocked") var isBlocked: Boolean?,
    var total: Int?,
) {
    override fun toString(): String {
        return "RewardResult(error=$error, message=$message, isNewUser=$isNewUser, isBlocked=$isBlocked" +
                ",total=$total)"
    }
}
