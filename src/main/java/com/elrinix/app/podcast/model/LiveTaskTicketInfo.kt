/*
 * Describes a live task, whether the user holds a ticket and whether they are invited, or an error
 * reply.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LiveTaskTicketInfo(var error: String? = null,
                              var msg: String? = null,
                              @SerializedName("live_task")var liveTask: LiveTask? = null,
                              @SerializedName("has_ticket")var hasTicket: Boolean = false,
                              @SerializedName("is_hosts")var invited: Boolean = false)
