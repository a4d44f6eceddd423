/*
 * Parses the closed_pids list from a podcast-closed check, together with the inherited response
 * fields.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class CheckPodcastClosedResult(
        @SerializedName("closed_pids")
        val closedPids: List<String>? = null
) : CommonBean()
