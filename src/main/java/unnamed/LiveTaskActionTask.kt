/*
 * Reports one live task action and waits for nothing beyond it. invoke wraps a suspend block that
 * calls reqIncreaseLikeValue for liveTaskId and action on the IO dispatcher and logs the reply
 * body as a debug line. Any exception is logged as an error line and does not escape, then the
 * block is started in the caller's scope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports one action of mine in a live (COMMENT, SHARE, LIKE...) as like value to the server. */
class LiveTaskActionTask(
    val viewModel: LiveAudioViewModel, val liveTaskId: String?, val action: String?,
    continuation: Continuation<*>?, val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            try {
                val result = withContext(Dispatchers.IO) {
                    ApiClient.api.reqIncreaseLikeValue(liveTaskId, action).execute().body()
                }
                LogHelper.debug("report live task action $action: $result")
            } catch (e: Exception) {
                LogHelper.error("report live task action error = $e")
            }
        }
        // Runs the block at once on the calling thread; it returns COROUTINE_SUSPENDED while
        // withContext is pending, else the block's result.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
