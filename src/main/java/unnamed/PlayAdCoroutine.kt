/*
 * Fetches ad info on the IO dispatcher, turns the URLs for the ad's slot type into tagged media
 * items, and hands them to the manager's player. When nothing can be played, it clears the
 * manager's loading flag and runs the callback at once.
 */
package unnamed

import android.util.Log
import androidx.media3.common.MediaItem
import com.elrinix.app.podcast.model.PbAdInfoRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playAdCoroutine(id: String, manager: ProgrammaticAdManager, callback: () -> Unit,
                        playingItem: PlayingItem) {
    var ad: PbAdInfoRes? = null
    // The fetch result is cast to PbAdInfoRes and may be null; hasAd decides below whether it is
    // usable.
    withContext(Dispatchers.IO) {
        ad = manager.fetchAdInfo(playingItem.episode.getId(), playingItem.episode.getIdTag(), id) as PbAdInfoRes?
    }

    if (PbAdInfoRes.hasAd(ad)) {
        val res = ad!!

        // Only "pre", "mid" and "post" pick a URL list. Any other type yields null, so no items
        // are built and the callback runs immediately.
        val movedUrls = when (res.type) {
            "pre" -> res.preUrls
            "mid" -> res.midUrls
            "post" -> res.postUrls
            else -> null
        }

        val mediaItems = mutableListOf<MediaItem>()

        movedUrls?.forEach {
            val playingInfo = PlayingInfo(
                res.epiId,
                res.idTag,
                res.sessionId,
                "Advertisement",
                0L,
                0L, res.type, it)

            val mediaItem = MediaItem.Builder()
                .setUri(it)
                .setMediaId(res.epiId ?: "")
                .setTag(playingInfo)
                .build()

            mediaItems.add(mediaItem)
        }

        if (mediaItems.size > 0) {
            // The callback is stored on the manager instead of being called now. Setting the items
            // before prepare starts playback of the ad list.
            manager.lastProgress = null
            manager.adCallback = callback
            manager.getPlayer().playWhenReady = true
            manager.getPlayer().setMediaItems(mediaItems)
            manager.getPlayer().prepare()
        } else {
            manager.loading = false
            callback()
        }

    } else {
        Log.e("AP", "play ad: no media items and return. ad = $ad")
        manager.loading = false
        callback()
    }

    // The ad key is cleared on every path, after playback has started or the callback has already
    // run.
    manager.currentAdKey = ""
}
