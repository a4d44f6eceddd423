/*
 * Golden bean transaction mapped by Gson. The type and timestamp fields use their property names
 * as JSON keys. objectName reads the key object, which is a Kotlin keyword. Both counts default to
 * 0.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class GoldenBeanTransaction(
    @SerializedName("golden_bean_count")
    var goldenBeanCount: Int = 0,
    var type: String? = null,
    @SerializedName("gift_count")
    var giftCount: Int = 0,
    @SerializedName("gift_type")
    var giftType: String? = null,
    var timestamp: Long = 0,
    @SerializedName("receiver")
    var receiver: String? = null,
    @SerializedName("object")
    var objectName: String? = null
)
