/*
 * Plain mutable holder for one podcast ad; every field is nullable and defaults to null, so an
 * empty instance can be built.
 */
package com.elrinix.app.podcast.model

/**
 * 播客广告
 * id
 * adType,广告类型（pre-前，mid-中，post-后）
 * adTitle,广告名称
 */
data class PbAd(var id: String? = null,
                var adType: String? = null,
                var adTitle: String? = null,
                var mediaUrl: String? = null) {

    companion object {
        const val AD_TYPE_PRE = "pre"
        const val AD_TYPE_MID = "mid"
        const val AD_TYPE_POST = "post"
    }
}
