/*
 * One keyword entry; Gson maps rankStatus from the JSON key rank_status.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class HotKeywordsV2(var keywords: String?, @SerializedName(value = "rank_status") var rankStatus: String?)
