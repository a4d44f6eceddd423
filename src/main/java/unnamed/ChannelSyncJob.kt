/*
 * Runs as a coroutine body started in the caller's scope; only the network or file work moves to
 * Dispatchers.IO, and results are written back on the caller's context. Any kind other than 0
 * takes the ranking path.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the room's shared state after joining: kind 0 (the host) the latest co-hosts, 1 (everyone)
 * the like-value ranking of this live.
 */
class ChannelSyncJob(val manager: LiveRoomManager, continuation: Continuation<*>?, val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            if (kind == 0) {
                // Read before switching to IO; a null task sends null ids.
                val task = manager.liveTask.value
                try {
                    val result = withContext(Dispatchers.IO) {
                        ApiClient.api.reqLatestCoHosts(task?.liveTaskId, task?.channelId).execute().body()
                    }
                    // A null body leaves coHostResult as it was.
                    if (result != null) manager.coHostResult.value = result
                } catch (e: Exception) {
                    Logger4.error("req latest co hosts error = $e")
                }
            } else {
                // A null list from the file read leaves the ranking unchanged.
                val list = withContext(Dispatchers.IO) { LiveRoomHandler(manager, 1).invoke(manager.recordingDir) }
                if (list != null) LiveRoomHandler(manager, 2).invoke(list)
            }
        }
        // Runs the block on the current thread until its first suspension.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
