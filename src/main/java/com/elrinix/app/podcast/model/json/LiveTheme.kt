/*
 * Holds one live theme read from JSON, mapping the snake_case keys preview_url and is_customized
 * onto camelCase properties.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

data class LiveTheme(
    var name: String?,
    var url: String?,
    @SerializedName("preview_url")
    var previewUrl: String?,
    var selected: Boolean = false,
    @SerializedName("is_customized")
    var isCustomized: Boolean? = false
)
