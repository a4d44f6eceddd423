/*
 * Runs LiveRoomRequestCoroutine with roomRepo on Dispatchers.IO as a host heartbeat request, casts
 * the result to a nullable RoomInfoResult and logs it.
 */
package unnamed

import com.elrinix.app.podcast.model.RoomInfoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HostHeartbeatCoroutine(private val roomRepo: LiveRoomManager) {

    suspend fun run() {
        val ret = withContext(Dispatchers.IO) {
            LiveRoomRequestCoroutine(roomRepo, null, 0).invokeSuspend(Unit)
        } as RoomInfoResult?
        Logger4.d("host req heart beat ret = $ret")
        ret?.error
    }
}
