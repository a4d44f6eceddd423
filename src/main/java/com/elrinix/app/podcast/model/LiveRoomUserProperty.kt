/*
 * Carries either a user's golden bean balance or an error reply.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

class LiveRoomUserProperty(var error: String? = null, var message:String? = null,@SerializedName("golden_bean_count") var beans:Long? = 0) {
    companion object {
        /**
         * Returns true only if property is non-null, has no error and has beans set. For a null
         * property the beans != null check fails, so the result is false.
         */
        fun invalid(property: LiveRoomUserProperty?): Boolean {
            return property?.error == null && property?.beans != null
        }
    }

    override fun toString(): String {
        return "LiveRoomUserProperty(error=$error, message=$message, beans=$beans)"
    }
}
