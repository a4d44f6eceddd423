/*
 * Result holder whose three nullable strings all default to null.
 */
package com.elrinix.app.podcast.model

data class GreetingResult(
    var msg: String? = null,
    var error: String? = null,
    var liveGreets: String? = null
)
