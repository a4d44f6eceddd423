/*
 * Co-host details with every field optional; userId is read from the user_id key.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LiveCoHostInfo(
    var nickname: String? = null,
    var photo: String? = null,
    var id: String? = null,
    @SerializedName(value = "user_id")
    var userId: String? = null
)
