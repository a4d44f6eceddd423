/*
 * Paging base class: message, error text, a limit/offset window and the has_more flag, which Gson
 * reads under its snake_case JSON name.
 */
package com.elrinix.app.podcast.model.json

import com.google.gson.annotations.SerializedName

open class BasePage(
        var msg:String?=null,
        var error:String?=null,
        var limit:Int?=0,
        var offset:Int?=0,
        @SerializedName("has_more")
        var hasMore:Boolean?=false)  {
    override fun toString(): String {
        return "BasePage(msg=$msg, error=$error, limit=$limit, offset=$offset, hasMore=$hasMore)"
    }


}
