/*
 * A single immutable flag, voteUp, is the whole payload.
 */
package com.elrinix.app.podcast.model

data class LivePostVoted(
    val voteUp: Boolean
)
