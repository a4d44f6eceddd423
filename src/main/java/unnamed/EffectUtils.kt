package unnamed

import android.content.Context
import com.elrinix.app.podcast.R
import java.io.File

/**
 * The built-in sound effects of the live room, in one order: names, icons, analytics keys and the
 * files they are copied to (files/effect/<raw name>.mp3, from MediaUtils.effectRawIds).
 */
object EffectUtils {
    @JvmField val effectIcons: IntArray = MediaUtils.effectDrawableIds

    @JvmField val effectKeys = arrayOf(
        "booing", "oh", "cheering", "clap", "crow", "laugh", "whistle", "beep",
        "comedy", "correct", "countdown", "creepy_laugh", "drum_roll", "fanfare", "horror", "magic_spell"
    )

    private val nameIds = intArrayOf(
        R.string.effect_booing, R.string.effect_oh, R.string.effect_cheering, R.string.effect_clap,
        R.string.effect_crow, R.string.effect_laugh, R.string.effect_whistle, R.string.effect_beep,
        R.string.effect_comedy, R.string.effect_correct, R.string.effect_countdown, R.string.effect_creepy_laugh,
        R.string.effect_drum_roll, R.string.effect_fanfare, R.string.effect_horror, R.string.effect_magic_spell
    )

    @JvmStatic
    fun getEffectName(context: Context): List<String> = nameIds.map { context.getString(it) }

    @JvmStatic
    fun getBuildInEffectPath(context: Context): List<String> {
        val dir = File(context.filesDir, "effect")
        return MediaUtils.effectRawIds.map {
            File(dir, context.resources.getResourceEntryName(it) + ".mp3").absolutePath
        }
    }

    /** Copies the effects that are not on disk yet; answers the paths of all of them. */
    @JvmStatic
    fun initEffectFiles(context: Context): List<String> {
        val dir = File(context.filesDir, "effect")
        if (!dir.isDirectory) {
            dir.mkdirs()
        }
        val paths = getBuildInEffectPath(context)
        for (i in paths.indices) {
            if (!File(paths[i]).exists()) {
                FileUtils.copyRawResource(context, MediaUtils.effectRawIds[i], paths[i])
            }
        }
        return paths
    }
}
