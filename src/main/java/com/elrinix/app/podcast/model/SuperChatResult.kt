/*
 * Response model where JSON golden_bean_count fills beans, and every field may be null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class SuperChatResult(var error:String?,var message:String?,@SerializedName("golden_bean_count") var beans:Long?)
