/*
 * Database row in the "played_episode_to_del" table, holding a string key, a tag and a timestamp.
 */
package com.elrinix.app.podcast.model

import com.lidroid.xutils.db.annotation.Column
import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.NoAutoIncrement
import com.lidroid.xutils.db.annotation.Table

@Table(name = "played_episode_to_del")
class PlayedEpisodeToDel {
    /**
     * The key is not generated, so it must be set before the row is saved.
     */
    @Id(column = "id")
    @NoAutoIncrement
    var id: String? = null

    @Column(column = "id_tag")
    var idTag: String? = null
    @Column(column = "ts")
    var ts: Long = 0//timestamp
    override fun toString(): String {
        return "PlayedEpisodeToDel(id=$id, idTag=$idTag, ts=$ts)"
    }
}
