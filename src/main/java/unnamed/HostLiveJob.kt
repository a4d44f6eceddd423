package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The host's first heartbeat once the host joined the room's RTC channel. */
class HostLiveJob(val manager: LiveRoomManager, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { HostHeartbeatCoroutine(manager).run() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
