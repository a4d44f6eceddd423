package unnamed

import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.model.AiGetUsageResult
import com.elrinix.app.podcast.model.Episode
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class UsageRetryLambda(
    private val kind: Int,
    private val position: Int,
    private val step: Int,
    private val payload: Any?,
    private val input: Any?,
    private val owner: Any?
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val controller = owner as PlayerViewModel
                val url = controller.subtitle
                val episodeId = controller.title
                val result = payload as Ref.ObjectRef<Any?>
                try {
                    // Without an episode id or URL no request is made; an error result is returned
                    // instead.
                    if (episodeId == null || url == null) {
                        val empty = AiGetUsageResult()
                        empty.setError("no podcast")
                        result.element = empty
                        return
                    }
                    if (controller.ready) {
                        delay(2000)
                    }
                    var count = 0
                    // At most three requests. Only an unchanged successful response waits 2
                    // seconds; a failed one retries at once. result keeps the last response.
                    while (count < 3) {
                        val api = controller.pendingState.value as AiEpisodeApi
                        result.element = api.requestAiUsage(episodeId, url)
                        val res = result.element as AiGetUsageResult?
                        if (res != null && res.error == null) {
                            // Stop as soon as the remaining time differs from the known one
                            if (controller.volume != res.leftSeconds) {
                                break
                            }
                            delay(2000)
                        }
                        count++
                    }
                } catch (e: Exception) {
                    Logger3.error("error: $e")
                    val empty = AiGetUsageResult()
                    empty.setError(e.localizedMessage)
                    result.element = empty
                }
            }
            1 -> {
                val controller = owner as AudioPlayerController
                val item = DatabaseManager.findEpisode(input as String)
                // PDF items are not turned into playable entries.
                if (item != null && "pdf" == item.mediaType) {
                    return
                }
                if (!Episode.checkPlayable(item)) {
                    return
                }
                var podcast = controller.podcasts[item!!.podcastId]
                // Only found podcasts are cached, so a missing one is looked up again next time.
                if (podcast == null) {
                    podcast = DatabaseManager.findPodcast(item.podcastId)
                    if (podcast != null) {
                        controller.podcasts.put(item.podcastId, podcast)
                    }
                }
                val metadata = controller.metadataProvider.buildMetadata(item, podcast)
                (payload as Ref.ObjectRef<Any?>).value = PlayingItem(item, podcast, Objects.requireNonNull(metadata))
                val logger = Logger3.logger
                logger.tag("AP")
                logger.log("3 insert one media item at next: current index = $position")
            }
            else -> {
                // counter holds how many flows are still being collected, shared by all
                // collectors.
                val counter = input as AtomicInteger
                val channel = owner as SendChannel<*>
                try {
                    (payload as Array<Flow<*>>)[step].collect(RetryCollector(channel, step))
                } finally {
                    // The last finished flow closes the channel
                    if (counter.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
            }
        }
    }
}
