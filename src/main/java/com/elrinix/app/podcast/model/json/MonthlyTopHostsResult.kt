/*
 * Response for monthly top hosts, where the JSON key list fills topHosts, subtitle fills subTitle,
 * and error and message start as null.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.TopHost

data class MonthlyTopHostsResult(
    var error: String? = null,
    var message: String? = null,
    @SerializedName("list")
    var topHosts: ArrayList<TopHost>?,
    @SerializedName("subtitle")
    var subTitle: String? = null
)
