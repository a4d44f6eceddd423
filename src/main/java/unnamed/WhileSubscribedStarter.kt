/*
 * Turns a subscriber count into sharing commands. A positive count emits START. Zero emits STOP
 * and then waits Long.MAX_VALUE milliseconds before the cache-reset command, so cancellation ends
 * that wait first.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * 判断是否生成 SharingCommand 的辅助类。
 */
class WhileSubscribedStarter(val source: WhileSubscribedSharing) {
    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) =
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(0L)
            collector.emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
}
