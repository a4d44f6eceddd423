/*
 * Product entry read from product_id, with a Float price and a Long count.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class LiveRoomProduct(
    @SerializedName(value = "product_id")
    var productId: String,
    var price: Float,
    var count: Long
) {
    /**
     * Replaces the generated data class toString and quotes productId and price.
     */
    override fun toString(): String {
        return "LiveRoomProduct(productId='$productId', price='$price', count=$count)"
    }
}
