/*
 * Wraps a followed-user list with error and msg text; users is non-null and the only constructor
 * requires it.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.FollowingUser

class FollowedUserIdListResult {
    var error:String?=null
    var msg:String?=null

    override fun toString(): String {
        return "FollowedUserIdListResult(error=$error, msg=$msg, users=$users)"
    }

    var users: MutableList<FollowingUser>

    constructor(fulist: MutableList<FollowingUser>){

        users = fulist
    }
}
