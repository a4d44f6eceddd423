/*
 * Holds a block event's type and an optional channel id, both mutable.
 */
package com.elrinix.app.podcast.model

data class BlockMessage(var type: String, var agoraChannelId: String?)
