/*
 * Requests AI usage for the player's current episode, retrying a few times. The outcome is not
 * returned; it is left in the Ref holder passed as payload. Failures become an AiGetUsageResult
 * that carries an error message, while cancellation is rethrown so the coroutine still stops.
 */
package unnamed

import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.model.AiGetUsageResult
import com.elrinix.app.podcast.model.Episode
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CancellationException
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
                    // If subtitle or title is missing, the call ends at once with a "no podcast"
                    // error result.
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
                    // There are at most 3 requests, and result.element always holds the latest
                    // one. A successful result whose leftSeconds differs from controller.volume
                    // stops the loop. One that equals it waits 2 s and retries. An error or null
                    // result retries at once, so three matching responses leave the third in
                    // place.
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
                    // Cancellation from delay must propagate. Any other exception replaces the
                    // holder's value with an error result.
                    if (e is CancellationException) throw e
                    Logger3.error("error: $e")
                    val empty = AiGetUsageResult()
                    empty.setError(e.localizedMessage)
                    result.element = empty
                }
            }
        }
    }
}
