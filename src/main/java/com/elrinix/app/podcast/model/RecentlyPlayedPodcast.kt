/*
 * Records one recently played podcast as a row of an xUtils table; the caller supplies the string
 * id as the primary key, and playAt defaults to creation time in milliseconds.
 */
package com.elrinix.app.podcast.model

import com.lidroid.xutils.db.annotation.Column
import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.NoAutoIncrement
import com.lidroid.xutils.db.annotation.Table

@Table(name = "recently_played_podcast")
data class RecentlyPlayedPodcast(
        @Id
        @NoAutoIncrement
        var id: String = "",
        @Column(column = "id_tag")
        var idTag: String = "",
        @Column(column = "play_at")
        var playAt: Long = System.currentTimeMillis())
