/*
 * Parsed response whose JSON key "invite_url" fills inviteUrl, beside a hosts list.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LatestCoHostResult (
    var error: String? = null,
    var msg: String? = null,
    @SerializedName("invite_url")
    var inviteUrl: String? = null,
    var hosts: List<LiveCoHostInfo>? = null
)
