/*
 * xUtils table row for an audio effect, with fileSize stored in file_size and type stored in
 * is_uploaded.
 */
package com.elrinix.app.podcast.model

import com.lidroid.xutils.db.annotation.Column
import com.lidroid.xutils.db.annotation.Id
import com.lidroid.xutils.db.annotation.Table

@Table(name = "audio_effect")
data class AudioEffect(
    @Id val id: Long? = null,
    var name: String = "",
    val iconResId: Int = 0,
    val path: String = "",
    var fromPath: String = "",
    @Column(column = "file_size") val fileSize: Long = 0,
    @Column(column = "is_uploaded") val type: Int = 0,
    var orderIndex: Int = 0,
    var createdAt: Long = 0
) {

    /**
     * Values for type; the third value means the column holds more than a yes or no.
     */
    companion object {
        const val TYPE_BUILTIN = 0
        const val TYPE_UPLOADED = 1
        const val TYPE_FAKE_ADD_BTN = 2
    }
}
