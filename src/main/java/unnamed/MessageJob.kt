package unnamed

import io.agora.rtm.RtmMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Sends one channel message of the room from a coroutine of the manager's scope. */
class MessageJob(val manager: LiveRoomManager, val message: RtmMessage?, continuation: Continuation<*>?, val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            LiveRoomManager.sendRtmMessage(manager, message, null, 6)
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
