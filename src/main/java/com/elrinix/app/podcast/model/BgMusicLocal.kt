/*
 * Links a background music id to a local file path, stored as an xUtils database row.
 */
package com.elrinix.app.podcast.model

import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.NoAutoIncrement
import com.lidroid.xutils.db.annotation.Table

@Table
data class BgMusicLocal(
        @Id
        @NoAutoIncrement
        var id: String? = null,
        var localPath: String? = null
)
