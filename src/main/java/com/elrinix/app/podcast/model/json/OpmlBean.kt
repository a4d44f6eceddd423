/*
 * Holds an error, a message and a nullable list of patron podcast ids, all starting as null.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.PatronPodcastsId

class OpmlBean {
    var error: String? = null
    var msg: String? = null
    var podcasts: List<PatronPodcastsId>? = null

    /**
     * The output labels the object CommonBean and prints podcasts under the key list.
     */
    override fun toString(): String {
        return "CommonBean{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", list='" + podcasts + '\'' +
                '}'
    }
}
