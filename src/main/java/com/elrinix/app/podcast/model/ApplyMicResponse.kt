/*
 * Not a data class, so equality is by identity and toString is written by hand.
 */
package com.elrinix.app.podcast.model

class ApplyMicResponse (
    var type: String? = null
) {
    override fun toString(): String = "ApplyMicResponse(type=$type)"
}
