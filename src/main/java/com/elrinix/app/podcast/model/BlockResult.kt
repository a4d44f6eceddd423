/*
 * Gson-parsed result of a block request, adding the affected user_id to the inherited response
 * fields.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class BlockResult(
        @SerializedName("user_id")
        var userId: Int? = null
) : CommonBean() {
    /**
     * The data class toString lists only userId, so msg and error are written in by hand.
     */
    override fun toString(): String {
        return "BlockResult(msg=$msg, error='$error', userId=$userId)"
    }
}
