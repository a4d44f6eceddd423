/*
 * Row of the xUtils played_episodes table, keyed by the supplied id string rather than an
 * auto-incremented value, with a timestamp.
 */
package com.elrinix.app.podcast.model

import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.NoAutoIncrement
import com.lidroid.xutils.db.annotation.Table

@Table(name = "played_episodes")
data class PlayedEpisode(@field:NoAutoIncrement @field:Id(column = "id") val id: String = "", val ts: Long = 0)
