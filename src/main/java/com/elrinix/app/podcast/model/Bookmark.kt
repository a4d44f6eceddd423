/*
 * Stores a titled playback range for an episode in the xUtils bookmark table, keyed by a Long id.
 */
package com.elrinix.app.podcast.model

import com.lidroid.xutils.db.annotation.Column
import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.Table

@Table(name = "bookmark")
data class Bookmark(@Id val id: Long = 0,
                    @Column(column = "title") val title: String = "",
                    @Column(column = "start_ts") val startTs: Long = 0,
                    var endTs: Long = 0,
                    @Column(column = "epi_id") val epiId: String = "")
