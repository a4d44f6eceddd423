/*
 * Response wrapper whose products list comes from the products key and defaults to null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubProductResponse(@SerializedName("products") var products: List<FanClubProduct>? = null) : CommonBean()
