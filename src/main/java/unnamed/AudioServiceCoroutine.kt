/*
 * Suspending extensions on AudioPlayerService that run its playlist load and its podcast-data load
 * on the IO dispatcher, so the caller resumes only after each load returns.
 */
package unnamed

import com.elrinix.app.podcast.player.AudioPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AudioPlayerService.playlistCoroutine(request: PlayingItem) {
    withContext(Dispatchers.IO) {
        loadPlaylist(request)
    }
}

internal suspend fun AudioPlayerService.podcastDataCoroutine(request: PlayingItem) {
    val episode = request.episode
    val podcast = request.podcast
    withContext(Dispatchers.IO) {
        loadPodcastData(episode, podcast)
    }
}
