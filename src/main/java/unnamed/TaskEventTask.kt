/*
 * Packs a like-value report as a coroutine body: invoke builds a suspend block and starts it in
 * the given scope with the given completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports an event of a live task (type second, task first) as like value to the server. */
class TaskEventTask(
    val viewModel: LiveAudioViewModel, val second: String?, val first: String?, val value: Long,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            try {
                // The blocking call runs on the IO dispatcher and its answer body is not used. Any
                // exception, a network failure included, is caught below and logged, so the
                // caller's coroutine does not fail.
                withContext(Dispatchers.IO) { ApiClient.api.reqIncreaseLikeValue(first, second).execute().body() }
                LogHelper.debug("live task event $second ($value) reported")
            } catch (e: Exception) {
                LogHelper.error("live task event error = $e")
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
