/*
 * Category entry pairing an id with a display name, both declared non-null.
 */
package com.elrinix.app.podcast.model

data class LiveCategory(var id: String, var name: String)
