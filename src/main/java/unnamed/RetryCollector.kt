/*
 * Runs a HomeEventEmitter for the following view model on the IO dispatcher and suspends until it
 * finishes. Mode 0 passes 0 to the emitter, and every other mode passes 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryCollector(private val mode: Int, private val source: FollowingViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers launch (TaskUtils.launchCoroutineDefault); the continuation slot is unused. */
    constructor(mode: Int, continuation: Continuation<*>?, source: FollowingViewModel) : this(mode, source)

    /**
     * The scope argument is ignored, because the work runs in withContext's own scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect(){
        when(mode){
            0 -> withContext(Dispatchers.IO, HomeEventEmitter(source, 0) as suspend CoroutineScope.() -> Any?)
            else -> withContext(Dispatchers.IO, HomeEventEmitter(source, 1) as suspend CoroutineScope.() -> Any?)
        }
    }
}
