/*
 * Holds a channel id, live task id and two boolean flags.
 */
package com.elrinix.app.podcast.model

data class LastLiveTaskData (
	var channelId: String? = null,
	var liveTaskId: String? = null,
	var isLiveMode: Boolean = false,
	var isHost: Boolean = false
)
