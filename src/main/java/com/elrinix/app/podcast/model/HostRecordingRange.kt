/*
 * One recorded segment; path's field is transient, so Java serialization and Gson by default skip
 * it.
 */
package com.elrinix.app.podcast.model

data class HostRecordingRange(
    @Transient var path: String,

    var start: Long,

    var end: Long
)
