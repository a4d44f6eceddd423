/*
 * Turns a media id into an episode, starts or resumes its playback, then opens the matching player
 * screen. The zen-mode id skips all of this and launches ZenPlayerLauncher instead. The episode
 * lookup runs on the IO dispatcher. Before it checks what is already playing, the code waits up to
 * 10 seconds for MediaPlaybackManager's controller. Each of the three stages catches its own
 * exceptions, shows the message as a short toast and stops. PlayEpisodeCoroutine wraps the
 * function as a suspend lambda, so Java code can launch it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.ui.player.PlayingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Runs [playEpisodeCoroutine] as a coroutine body, for callers that launch it from Java. */
class PlayEpisodeCoroutine(
    private val mediaId: String?,
    private val context: Activity,
    private val selectedCatalog: String?,
    private val playQueue: Array<String?>?,
    private val isAutoPlay: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; all work happens inside playEpisodeCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        playEpisodeCoroutine(mediaId, context, selectedCatalog, playQueue, isAutoPlay)
}

suspend fun playEpisodeCoroutine(mediaId: String?, context: Activity, selectedCatalog: String?, playQueue: Array<String?>?, isAutoPlay: Boolean) {
    if (mediaId == "MEDIA-ID-ZEN-MODE") {
        ZenPlayerLauncher.start(context)
        return
    }
    var episode: Episode? = null
    try {
        withContext(Dispatchers.IO) {
            val response = DataRepo.getPodcastInfo(mediaId, selectedCatalog, playQueue)
            // A failed response leaves episode null. Nothing further then happens: no toast, no
            // playback and no screen.
            if (response.isSuccessful) {
                episode =  response.body()
            } else {
                episode =  null
            }
        }
    } catch (e: Exception) {
        AppUtils2.showToast(context, Toast.LENGTH_SHORT, e.message)
        return
    }

    if (episode != null) {
        val controllerLiveData: LiveData<MediaControllerCompat>
        val isCurrentSong: Boolean
        try {
            controllerLiveData = MediaPlaybackManager.controllerLiveData as LiveData<MediaControllerCompat>
            // A link that starts the app gets here before the player service is connected: the request waits for its controller.
            withTimeoutOrNull(10000) { controllerLiveData.asFlow().filterNotNull().first() }
            // If the wait times out, value is still null, so currentMediaId is null. The episode
            // then counts as current only when its own id is also null.
            val currentMediaId = controllerLiveData.value?.metadata?.getString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID
            )
            isCurrentSong = episode?.id == currentMediaId
        } catch (e: Exception) {
            AppUtils2.showToast(context, Toast.LENGTH_SHORT, e.message)
            return
        }
        try {
            // For the current episode, PAUSED resumes through play(). A null state or any state
            // other than BUFFERING or PLAYING restarts it from its media id. BUFFERING or PLAYING
            // leaves it untouched. Any other episode always starts from its media id.
            if (isCurrentSong) {
                val playbackState = MediaPlaybackManager.playbackStateLiveData.value as PlaybackStateCompat?
                val state = playbackState?.state
                if (state != null && state == PlaybackStateCompat.STATE_PAUSED) {
                    controllerLiveData.value?.transportControls?.play()
                } else if (state == null ||
                    (state != PlaybackStateCompat.STATE_BUFFERING
                                && state != PlaybackStateCompat.STATE_PLAYING)
                ) {
                    MediaPlaybackManager.playFromMediaId(
                        mediaId,
                        selectedCatalog,
                        playQueue,
                        isAutoPlay
                    )
                }
            } else {
                MediaPlaybackManager.playFromMediaId(mediaId, selectedCatalog, playQueue, isAutoPlay)
            }
            // A mediaType of "video", in any letter case, opens the video player. Every other type
            // opens PlayingActivity with a slide-up animation.
            if ("video".equals(episode?.mediaType, ignoreCase = true)) {
                AbstractAppUtils.startVPlayer(context)
            } else {
                context.startActivity(Intent(context, PlayingActivity::class.java))
                context.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
        } catch (e: Exception) {
            AppUtils2.showToast(context, Toast.LENGTH_SHORT, e.message)
            return
        }
    }
}
