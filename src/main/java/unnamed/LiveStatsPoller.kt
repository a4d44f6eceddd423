/*
 * Runs three polling loops for LiveRoomManager, two ticking every second and one every 30 seconds,
 * as extensions on CoroutineScope so that isActive reads the caller's scope. After each wait a
 * loop checks that the scope is active and roomJoined is true, and returns as soon as either check
 * fails. Work inside a tick happens only while liveTask is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LiveStatsPoller(private val viewModel: LiveRoomManager) {

    suspend fun CoroutineScope.pollCallInCount() {
        if (!isActive || viewModel.roomJoined.value != true) return
        delay(1000)
        while (true) {
            if (viewModel.liveTask.value != null) {
                val count = viewModel.callInCount.value?.plus(1)
                // A null callInCount gives a null count, which is treated as 0 and not posted, so
                // the counter never starts from null.
                if ((count ?: 0) > 0) {
                    viewModel.callInCount.postValue(count)
                }
            }

            if (!isActive || viewModel.roomJoined.value != true) return

            delay(1000)
        }
    }

    suspend fun CoroutineScope.pollTimer(){
        if (!isActive || viewModel.roomJoined.value != true) return

        delay(1000)

        while (true) {
            // A null timer counts as 0, and the value stops rising at 300: for example, 299
            // becomes 300 and then stays.
            var timer = viewModel.timerSeconds.value ?: 0
            if (viewModel.liveTask.value != null) {
                // For a host the loop ends at the first tick with a live task, after cancelling
                // and clearing roomSession.
                if (viewModel.isHost) {
                    viewModel.roomSession?.cancel()
                    viewModel.roomSession = null
                    return
                }
                if (timer < 300) {
                    timer++
                    viewModel.timerSeconds.value = timer
                }
            }

            if (!isActive || viewModel.roomJoined.value != true) return

            delay(1000)
        }
    }

    suspend fun CoroutineScope.pollGiftTips(){
        delay(30_000)
        while (true) {

            if (!isActive || viewModel.roomJoined.value != true) return

            Logger.debug("send gift tips: ${viewModel.giftTipsSeconds.value}")

            if (viewModel.liveTask.value != null) {
                // Adds 30 per tick to match the 30-second delay; a null value stays null.
                viewModel.giftTipsSeconds.value = viewModel.giftTipsSeconds.value?.plus(30)
                viewModel.startGiftTipsTimer()
            }
            delay(30_000)

        }
    }

}
