/*
 * Fan club product that Gson fills from the product_id, golden_bean_price and title keys; price
 * has no default value.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubProduct(
    @SerializedName("product_id")
    var id: String? = null,
    @SerializedName("golden_bean_price")
    var price: Float,
    @SerializedName("title")
    var title: String? = null
) : CommonBean()
