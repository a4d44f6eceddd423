/*
 * Autocomplete search response that also acts as a list item in a multi-type adapter.
 */
package com.elrinix.app.podcast.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchAutoBean(var msg:String?, var error:String?, var podcasts: List<Podcast>?, var keywords: List<String>?) : MultiItemEntity {
    companion object {
        const val PODCAST_TYPE = 0
        const val OTHER_TYPE = 1
    }
    /**
     * Every instance reports 0, the PODCAST_TYPE value, whatever it holds.
     */
    override fun getItemType(): Int {
        return 0
    }
}
