/*
 * Usage totals in seconds plus cost and source labels, read from snake_case JSON on top of
 * CommonBean's fields; every property is mutable and defaults to zero or null.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class AiGetUsageResult(
        @SerializedName("total_seconds") var totalSeconds: Int = 0,
        @SerializedName("left_seconds") var leftSeconds: Int = 0,
        @SerializedName("cost_type") var costType: String? = null,
        @SerializedName("app_upgrade_source") var appUpgradeSource: String? = null,
        @SerializedName("blog_type") var blogType: String? = null
) : CommonBean() {
    /**
     * costType is a plain String, so these values are not enforced when parsing.
     */
    companion object {
        val COST_TYPE_NULL: Void? = null
        const val COST_TYPE_ONETIME = "onetime"
        const val COST_TYPE_RANGE = "range"
    }
}
