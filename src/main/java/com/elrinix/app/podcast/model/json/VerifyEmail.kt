/*
 * Email check response; emailVerified stays null when email_verified is missing.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

data class VerifyEmail(
    @SerializedName("email_verified")
    var emailVerified: Boolean? = null
) : CommonBean()
