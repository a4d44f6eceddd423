/*
 * Carries the ad lookup result for one episode, with Gson mapping the JSON keys pre, mid and post
 * onto one URL list per ad slot and session_id onto sessionId. Error state comes from CommonBean,
 * type defaults to "pre" and played starts false.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class PbAdInfoRes(var epiId: String? = null,
                       var idTag: String? = null,
                       var type: String = "pre",
                       var played: Boolean = false,
                       @SerializedName("pre")
                       var preUrls: List<String>? = null,
                       @SerializedName("mid")
                       var midUrls: List<String>? = null,
                       @SerializedName("post")
                       var postUrls: List<String>? = null,
                       @SerializedName("session_id")
                       var sessionId: String? = null) : CommonBean() {
    companion object {
        /**
         * True only when no error is set and at least one URL list is non-empty; a null ad gives
         * false, since every list check then falls back to false.
         */
        fun hasAd(ad: PbAdInfoRes?): Boolean {
            return ad?.error == null &&
                    (ad?.preUrls?.isNotEmpty() ?: false
                            || ad?.midUrls?.isNotEmpty() ?: false
                            || ad?.postUrls?.isNotEmpty() ?: false)
        }
    }
}
