/*
 * Gift entry whose type and price come from the gift_type and golden_bean_price keys, with every
 * field nullable.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

class LiveRoomGift(
    var name: String?,
    var photo: String?,
    @SerializedName(value = "gift_type")
    var type: String?,
    @SerializedName(value = "golden_bean_price")
    var price: Long?
) {
    /**
     * Written by hand, since a plain class has no generated toString.
     */
    override fun toString(): String {
        return "LiveRoomGift(name=$name, photo=$photo, type=$type, price=$price)"
    }
}
