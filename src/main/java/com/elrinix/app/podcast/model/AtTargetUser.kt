/*
 * Pairs a user id with a nickname; both are nullable and mutable.
 */
package com.elrinix.app.podcast.model

data class AtTargetUser(
    var userId: String?,
    var nickname: String?
)
