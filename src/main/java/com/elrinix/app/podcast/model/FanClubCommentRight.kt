package com.elrinix.app.podcast.model

/**
 * Actions a comment may allow, each paired with its string form.
 */
enum class FanClubCommentRight(val right: String) {
    LIKE("like"),
    DELETE("delete"),
    BLOCK("block")
}
