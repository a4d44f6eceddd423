/*
 * Wraps one url read from the JSON key url, which stays null by default.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class PatronPremiumLink(
    @SerializedName("url")
    var url: String? = null//premium url

) : CommonBean()
