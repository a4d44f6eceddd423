/*
 * Decides whether a programmatic ad should play for an episode, fetches ad info through a lazily
 * created AdsService, and plays ads on its own lazily built ExoPlayer. loadAd records an
 * episode-and-type key so that repeated requests for the same ad are ignored, then launches
 * playback in the supplied scope. reportCompletion launches a progress report only when playback
 * ended near the duration. release() stops and frees the player and swaps in a fresh lazy one, so
 * the manager can be reused for the next ad.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.PbAdInfoRes
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class ProgrammaticAdManager(
    val context: Context,
    @JvmField val scope: CoroutineScope,
    val firstAdSource: PlayerServiceCallback,
    @JvmField val secondAdSource: PlayerServiceCallback,
    @JvmField val adConfig: (Any?, Any?) -> Any?
) {
    @JvmField
    var isPaused = false

    @Volatile
    @JvmField
    var loading = false

    @Volatile
    var currentAdKey = ""
    val adServiceLazy = lazy { AdsService() }
    @JvmField
    var adCallback: (() -> Unit)? = null
    @JvmField
    var playbackListener: kotlinx.coroutines.Job? = null
    @JvmField
    var lastProgress: PlayingInfo? = null
    val playerListener = AdPlayerListener(this)
    /**
     * The player is created on the first getPlayer() call. release() also triggers that creation
     * if no earlier call has, and leaves a new lazy player for the next ad after a stop.
     */
    private var player = lazy(ProviderSupplier(this, 4))
    fun getPlayer() = player.value as ExoPlayer

    companion object {
        /**
         * This is 300000 ms; post-roll ads are skipped for content shorter than this.
         */
        private const val MIN_PROGRAMMATIC_AD_DURATION = 5 * 60 * 1000 // 5 mins
    }

    suspend fun fetchAdInfo(episodeId: String, adType: String, adSource: String): CommonBean {
        // Any exception becomes an empty PbAdInfoRes that carries the message in error, so callers
        // get a result instead of a throw.
        val adInfoRes = try {
            adServiceLazy.value.requestAdInfo(
                episodeId, adType, adSource
            ) as PbAdInfoRes
        } catch (e: Exception) {
            val pbAdInfoRes = PbAdInfoRes()
            pbAdInfoRes.error = e.localizedMessage
            pbAdInfoRes
        }
        return adInfoRes
    }


    fun needLoadAd(
        podcast: Podcast?, episode: Episode?, isCastingNow: Boolean, adSource: String, duration: Long
    ): Boolean {
        Log.i("AP", "needLoadAd: episode?.media_type = ${episode?.mediaType}, type = $adSource, duration = $duration")
        // The checks run in order and the first match wins; for example, adSource "post" with
        // duration 240000 returns false, while other sources skip the duration check.
        return if (isCastingNow) {
            Log.e("AP", "needLoadAd: casting now, no ad.")
            false
        } else if ("video" == episode?.mediaType) {
            Log.e("AP", "needLoadAd: video episode, no ad.")
            false
        } else if (adSource == "post" && duration < MIN_PROGRAMMATIC_AD_DURATION) {
            Log.e("AP", "needLoadAd: duration < 5 mins, no ad.")
            false
        } else if (!AppUtils2.hasNetworkConnection(context)) {
            Log.e("AP", "needLoadAd: no network, no ad.")
            false
        } else {
            Log.i("AP", "needLoadAd: " + podcast?.isEnableProgrammaticAds)
            podcast?.isEnableProgrammaticAds ?: false
        }
    }

    fun togglePlayback() {
        getPlayer().playWhenReady = !getPlayer().playWhenReady
    }

    fun reportCompletion(ui: PlayingInfo) {
        // Reports only when progress is within 1500 ms of duration; for example, progress 298800
        // and duration 300000 differ by 1200, so the report goes ahead.
        if (abs(ui.progress - ui.duration) > 1500) {
            Log.e("AP", "report complete: not match, p = ${ui.progress}, d = ${ui.duration}")
        } else {
            val xi = ReportProgressWorker(ui, this, 1)
            scope.launch(block = xi)
        }
    }

    fun release() {
        adCallback = null
        getPlayer().clearMediaItems()
        getPlayer().stop()
        getPlayer().release()
        player = lazy(ProviderSupplier(this, 4))
    }


    fun loadAd(episode: PlayingItem, type: String, callback: () -> Unit) {
        Log.i("AP", "try to load ad: episode title = " + episode.episode.title + ", type = " + type)
        loading = true
        val episodeId = episode.episode.id
        // The key has the form "<episodeId>-<type>"; a request that matches the key already
        // recorded returns without launching again.
        if (currentAdKey == "$episodeId-$type") {
            Log.i("AP", "load ad for episode: is loading, return")
            return
        }
        if (!TextUtils.isEmpty(currentAdKey)) {
            Log.i("AP", "load ad for episode: cancel")
        }
        currentAdKey = "$episodeId-$type"
        scope.launch { playAdCoroutine(type, this@ProgrammaticAdManager, callback, episode) }
    }
}
