package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The host's heartbeat every 30 seconds of the live, as the RTC statistics report them. */
class RtcStatsJob(val manager: LiveRoomManager, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { HostHeartbeatCoroutine(manager).run() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
