package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Queues episodes for download one by one (PaymentsClientCoroutine's queueing); count gets how many
 * were queued and queued whether any was.
 */
class EpisodesDownloadTask(
    private val episodeIds: Array<String>,
    private val context: Context,
    private val queued: Ref.BooleanRef,
    private val count: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (episodeId in episodeIds) {
            val flag = BooleanHolder()
            PaymentsClientCoroutine(flag, false, context, Ref.ObjectRef<Any?>(), episodeId).invoke(scope)
            if (flag.value) count.element++
        }
        queued.element = count.element > 0
    }
}
