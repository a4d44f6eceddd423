/*
 * Runs a block or unblock moderation request on the IO dispatcher and, if it succeeds, tells the
 * room over RTM and updates the room manager's local block list. ModerationCoroutine is given a
 * shared Ref, and run reads its element only after withContext returns. Action 0 blocks and passes
 * 1; any other action unblocks and passes 3.
 */
package unnamed

import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.model.BlockResult
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockUserTask(
    private val action: Int,
    private val owner: LiveAudioViewModel,
    private val userProfile: UserProfile
) {
    suspend fun run(){
        // If element is still null after the request, nothing below runs.
        val liveData = Ref.ObjectRef<BlockResult>()
        val blockTask = ModerationCoroutine(liveData, owner,
            userProfile, null, if (action == 0)
                1
            else
                3)
        withContext(Dispatchers.IO, blockTask as suspend CoroutineScope.() -> Any?)
        liveData.element?.let {  result ->
            if (result.error == null) {
                // The RTM message goes out before the local list changes, and both steps need a
                // room manager.
                owner.getRoomManager()?.let { roomManager ->
                    val userId = liveData.element?.userId?.toString()
                    val client = roomManager.rtmClient
                    val message =
                        client?.createMessage()
                    val msg = RtmMessageWrapper()
                    msg.blockUserId = userId
                    msg.type = if (action == 0)
                        "block"
                    else
                        "unblock"
                    message?.setText(AppUtils5.toJson(msg))
                    LiveRoomManager.sendRtmMessage(roomManager, message, null, 6)
                }
                owner.getRoomManager()?.let {
                    val bean = liveData.element
                    if (action == 0) {
                        it.insertBlockUser(bean?.userId)
                    } else {
                        // On unblock, a null userId throws here; the block branch passes it on
                        // unchecked.
                        it.deleteBlockUser(liveData.element?.userId!!)
                    }

                }
            }
        }
    }
}
