/*
 * Holds a live room's products and three gift lists plus error and msg, all null until filled; the
 * companion check reads only error, products and giftsV2.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.LiveRoomProduct

class ProductListResult {
    var error: String? = null
    var msg: String? = null
    var products: ArrayList<LiveRoomProduct>? = null
    var gifts: ArrayList<LiveRoomGift>? = null

    /**
     * Without SerializedName, Gson reads this from the key giftsV2, unlike fanClubGifts.
     */
    var giftsV2: ArrayList<LiveRoomGift>? = null

    @SerializedName("fan_club_gifts")
    var fanClubGifts: ArrayList<LiveRoomGift>? = null

    override fun toString(): String =
        "ProductListResult(error=$error, msg=$msg, products=$products, gifts=$gifts, giftsV2=$giftsV2, fanClubGifts=$fanClubGifts)"

    companion object {
        /**
         * True only when error is null and both products and giftsV2 hold at least one item; a
         * null list, or 2 products with 0 giftsV2, gives false.
         */
        fun invalid(list: ProductListResult?) = list?.error == null && (list?.products?.size ?: 0) > 0 && (list?.giftsV2?.size ?: 0) > 0
    }
}
