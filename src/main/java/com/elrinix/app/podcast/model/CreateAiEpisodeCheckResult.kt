/*
 * Gson-decoded reply holding a presigned media URL with its content type and key, plus an upgrade
 * source string; every field is nullable and defaults to null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class CreateAiEpisodeCheckResult(
    @SerializedName("media_presigned_url")
    var mediaPreSignedUrl: String? = null,
    @SerializedName("media_content_type")
    var mediaContentType: String? = null,
    @SerializedName("media_key")
    var mediaKey: String? = null,
    @SerializedName("app_upgrade_source")
    val appUpgradeSource: String? = null
) : CommonBean()
