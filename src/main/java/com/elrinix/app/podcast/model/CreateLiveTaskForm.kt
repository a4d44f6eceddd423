/*
 * Data class holding the fields for creating a live task; with Gson, freeTicketCount maps to the
 * JSON key free_ticket_count, and the others keep their property names.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class CreateLiveTaskForm(
    var logo: String?,
    var title: String?,
    var notice: String?,
    var category: String?,
    var explicit: String?,
    var duration: Int,
    @SerializedName("free_ticket_count")
    var freeTicketCount: Int,
    var startTime: Int,
    var schedule: Boolean,
)
