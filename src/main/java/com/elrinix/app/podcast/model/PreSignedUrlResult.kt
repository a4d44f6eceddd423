/*
 * Server reply parsed by Gson. It carries a pre-signed media URL with its key and content type,
 * plus a link and an upgrade source, on top of the fields inherited from CommonBean.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class PreSignedUrlResult(
    @SerializedName("media_presigned_url")
    var preSignedUrl: String?,

    @SerializedName("media_key")
    var mediaKey: String?,

    @SerializedName("media_content_type")
    var contentType: String?,

    @SerializedName("link")
    var errorLink: String?,

    @SerializedName("app_upgrade_source")
    var appUpgradeSource: String?,

):CommonBean()
