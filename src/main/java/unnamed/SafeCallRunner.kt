package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs a blocking call in [v41.a] while holding a permit of [target].
 */
class SafeCallRunner(
    @JvmField val lock: ReadableSource,
    @JvmField val source: ImageRequestOptions,
    @JvmField val target: SuspendLock,
) {

    suspend fun runSuspending(): CallResult {
        // Acquired before the try, so the finally releases only a permit that was taken, and
        // releases it even when the call throws.
        target.acquire()
        try {
            // The task object is the coroutine body that invokes the action.
            return withContext(
                v41.a,
                ActionTask(IndexedAction(this, 4), null, 1) as suspend CoroutineScope.() -> Any?
            ) as CallResult
        } finally {
            (target as SuspendLockImpl).release()
        }
    }
}
