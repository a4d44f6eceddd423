package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Queues one episode for download (PaymentsClientCoroutine's queueing); result gets the episode
 * handled and queued whether it was queued (a finished download is not).
 */
class EpisodeDownloadTask(
    private val episodeId: String,
    private val context: Context,
    private val queued: Ref.BooleanRef,
    private val result: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = BooleanHolder()
        PaymentsClientCoroutine(flag, false, context, result, episodeId).invoke(scope)
        queued.element = flag.value
    }
}
