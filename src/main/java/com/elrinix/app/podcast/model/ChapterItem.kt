/*
 * Describes one titled chapter with start and end times, and can be parceled between Android
 * components.
 */
package com.elrinix.app.podcast.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads startTs from the JSON key startTime, while endTs keeps its own name.
 */
@Parcelize
data class ChapterItem(var id: String? = null, var title: String? = null,
                       @SerializedName("startTime")
                       var startTs: Int = 0, var endTs: Int = 0) : Parcelable
