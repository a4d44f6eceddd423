/*
 * Sends a music id to a stats endpoint and logs the response. Modes 0 and 2 call the background
 * and intro/outro endpoints on the current context. Mode 1 reruns mode 0, and any other value
 * reruns mode 2, inside Dispatchers.IO.
 */
package unnamed

import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicStatsReporter(private val mode: Int, private val musicId: String) {
    suspend fun run(): Unit = when (mode) {
        0 -> {
            // A failed request is not rethrown. A CommonBean built from the exception message is
            // logged in place of a response.
            val result = try {
                ApiClient.restApiExt().reqBgMusicStats(musicId)
            } catch (e: Exception) {
                CommonBean(e.localizedMessage)
            }
            Logger3.d("report bg music: result = $result")
        }

        1 -> {
            withContext(Dispatchers.IO) { MusicStatsReporter(0, musicId).run() }
        }

        2 -> {
            val result = try {
                ApiClient.restApiExt().reqIntroOutroMusicStats(musicId)
            } catch (e: Exception) {
                CommonBean(e.localizedMessage)
            }
            Logger3.d("report intro/outro music: result = $result")
        }

        else -> {
            withContext(Dispatchers.IO) { MusicStatsReporter(2, musicId).run() }
        }
    }
}
