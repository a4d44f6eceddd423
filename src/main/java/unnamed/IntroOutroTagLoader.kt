/*
 * Loads intro/outro data on the IO dispatcher and posts it to pendingEvents. For tag i it adds to
 * musicLists[i] every music whose id appears in that tag's comma-separated musicIds, then clears
 * _isDownloading.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.elrinix.app.podcast.model.IntroOutroResult

suspend fun BackgroundMusicViewModel.loadIntroOutroTags() {
        val result: IntroOutroResult? = withContext(Dispatchers.IO) {
            lazyCache.value.loadIntroOutros()
        }
        pendingEvents.value = result
        result?.tags?.let {
            for (i in it.indices) {
                val musicIds: String? = it[i].musicIds
                for (id in musicIds?.split(",").orEmpty()) {
                    result.musics?.forEach { musicInRes ->
                            if (id == musicInRes.id) {
                                musicLists[i].value?.add(musicInRes)
                            }
                        }
                }
                // Reassigning the same list notifies observers of the in-place adds. musicLists
                // needs one entry for each tag index.
                musicLists[i].value = musicLists[i].value
            }
        }
        _isDownloading.value = false
    }
