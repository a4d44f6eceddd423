/*
 * Runs one of two suspending bodies against a BookmarkViewModel, chosen by caseIndex: 0 emits 1
 * into its channel, and any other value computes a count on the IO dispatcher and stores it in
 * bookmarkCount, with null becoming 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveCountCoroutine(val owner: BookmarkViewModel?, completion: Continuation<Any?>?, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                owner!!.channel.emit(1)
            }
            else -> {
                val value = withContext(Dispatchers.IO, SuspendBlock(owner, null, 1) as suspend CoroutineScope.() -> Any?)
                val data = value as Int?
                owner!!.bookmarkCount.value = data ?: 0
            }
        }
    }
}
