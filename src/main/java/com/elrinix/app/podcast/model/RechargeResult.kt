/*
 * Holds a recharge response parsed by Gson, with golden_bean_count mapped to beans; toString
 * prints error, message and beans.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

class RechargeResult(
        var error: String?,
        var message: String?,
        @SerializedName("golden_bean_count")
        var beans: Long) {

    override fun toString(): String {
        return "RechargeResult(error=$error, message=$message, beans=$beans)"
    }
}
