package unnamed

import android.content.Context
import android.provider.MediaStore
import com.elrinix.app.podcast.model.BgMusic
import java.io.File

/** The MP3 files on the device (media store), as background musics for the live room. */
object LocalMusicScanner {
    @JvmStatic
    fun scan(context: Context): List<BgMusic> {
        val list = ArrayList<BgMusic>()
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "title", "_data", "duration"),
            "is_music != 0 and mime_type = 'audio/mpeg'", null, "title ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(2) ?: continue
                // Rows whose file is gone are skipped.
                if (!File(path).isFile) continue
                val music = BgMusic()
                music.id = cursor.getString(0)
                music.setName(cursor.getString(1))
                music.setPath(path)
                // Seconds, as the lists show them.
                music.setDuration((cursor.getLong(3) / 1000).toString())
                list.add(music)
            }
        }
        return list
    }
}
