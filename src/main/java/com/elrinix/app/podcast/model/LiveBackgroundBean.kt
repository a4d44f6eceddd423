/*
 * Gson-mapped response holding a message, an error text and the background_image value, each
 * nullable.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LiveBackgroundBean(
    var msg: String? = null,
    var error: String? = null,
    @SerializedName(value = "background_image")
    var backgroundImage: String? = null
)
