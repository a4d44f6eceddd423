/*
 * Holds the share URL that Gson reads from the share_url key, and extends CommonBean.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class ReqShareLinkResult(
    @SerializedName("share_url")
    val shareUrl:String? = null
) : CommonBean()
