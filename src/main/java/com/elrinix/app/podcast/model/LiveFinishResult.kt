/*
 * Extends CommonBean with optional data objects, a publicType and a required isHost flag; reason
 * defaults to -1 when not supplied.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class LiveFinishResult(
    var liveData: FinishedLiveData? = null,
    var grData: GroupRecordingSingleTrackData? = null,
    var publicType: String? = null,
    var isHost: Boolean,

    var reason: Int = -1,
): CommonBean()
