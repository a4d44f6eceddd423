/*
 * Parses a live room preview with status, error and msg, plus whether the caller holds a ticket.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.LiveRoomPreview

class LiveRoomTicketInfo {

    var error:String? = null
    var msg:String? = null
    var status:String? = null

    var liveroom : LiveRoomPreview? = null
    @SerializedName("has_ticket")
    var hasTicket:Boolean? = null
    /**
     * invited is read from the is_hosts JSON key; both flags stay null rather than false when
     * absent.
     */
    @SerializedName("is_hosts")
    var invited:Boolean? = null
    override fun toString(): String {
        return "LiveRoomTicketInfo(error=$error, msg=$msg, status=$status, liveroom=$liveroom, hasTicket=$hasTicket, invited=$invited)"
    }
}
