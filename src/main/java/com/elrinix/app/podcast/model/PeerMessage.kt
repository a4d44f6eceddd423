/*
 * Pairs a required message type string with a nullable agoraChannelId.
 */
package com.elrinix.app.podcast.model

data class PeerMessage(var type : String, var agoraChannelId : String?)
