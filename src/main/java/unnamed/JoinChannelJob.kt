package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The room's counters once the RTC channel is joined (see LiveStatsPoller): kind 0, for the host
 * and speakers, counts the seconds of the live; 1 counts a listener's first five minutes; 2 sends
 * a listener the gift tips.
 */
class JoinChannelJob(val manager: LiveRoomManager, continuation: Continuation<*>?, val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            val poller = LiveStatsPoller(manager)
            with(poller) {
                when (kind) {
                    0 -> pollCallInCount()
                    1 -> pollTimer()
                    else -> pollGiftTips()
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
