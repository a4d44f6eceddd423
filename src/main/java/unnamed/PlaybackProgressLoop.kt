/*
 * Polls the player of a ProgrammaticAdManager in a loop. While the current item matches
 * lastProgress's media URL, it copies the position into lastProgress and sends an ad progress
 * event through firstAdSource. The loop runs until host.isPaused is cleared elsewhere.
 */
package unnamed

import com.elrinix.app.podcast.events.PlayerProgressEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackProgressLoop(private val host: ProgrammaticAdManager) {
    suspend fun run() {
        host.isPaused = true
        while (host.isPaused) {
            // If there is no current item, uri.toString() yields the text "null" rather than null.
            if (host.getPlayer().currentMediaItem?.localConfiguration?.uri.toString() == host.lastProgress?.mediaUrl) {
                host.lastProgress?.progress = host.getPlayer().currentPosition
                val event = PlayerProgressEvent()
                event.isAd = true
                event.episodeId = host.lastProgress?.epiId
                event.position = host.lastProgress?.progress ?: 0L
                event.duration = host.lastProgress?.duration ?: 0L
                host.firstAdSource.invoke(event)
            }
            // Each pass suspends on this IO task before the flag is checked again.
            withContext(Dispatchers.IO) { LiveRoomSuspendTask(2, 3, null).invokeSuspend(Unit) }
        }
    }
}
