/*
 * Holds one video entry read from JSON, with SerializedName mapping the snake_case keys and the
 * key object onto objType.
 */
package com.elrinix.app.podcast.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field defaults to an empty string.
 */
@Parcelize
data class MixedVideo(
    var id: String = "",
    var title: String = "",
    @SerializedName("video_url")
    var videoUrl: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("object")
    var objType: String = ""
) : Parcelable
