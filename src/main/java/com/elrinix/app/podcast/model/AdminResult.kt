/*
 * Mutable holder for an optional message, an error text and a list of user profiles.
 */
package com.elrinix.app.podcast.model

data class AdminResult(
    var msg: String? = null,
    var error: String? = null,
    var list: List<UserProfile>? = null
)
