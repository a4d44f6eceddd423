/*
 * Holds a list of LikeValue entries with error and msg text and a count field tatal that starts at
 * 0.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.LikeValue

class LikeValueList {


    var error:String?=null
    var msg:String?=null
    var list: ArrayList<LikeValue>? = null
    var tatal=0

    override fun toString(): String {
        return "LikeValueList(error=$error, msg=$msg, list=$list, tatal=$tatal)"
    }
}
