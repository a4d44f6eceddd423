/*
 * Suspend function object with two modes chosen by the public constructor. The view-model mode
 * runs SaveEffectCoroutine on the IO dispatcher and then sets pendingSignal to true. The RTM mode
 * builds a follow_guide channel message once, waits five minutes, and then sends it every five
 * minutes while the calling scope stays active.
 */
package unnamed

import com.elrinix.app.podcast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Branch 0 is the view-model mode and branch 1 is the RTM mode; target is cast to match the
 * branch, so the pair has to come from the matching constructor.
 */
class FollowGuideSender private constructor(
    private val branch: Int,
    private val delayMillis: Long,
    private val target: Any,
    private val name: String?,
    private val owner: String?
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: LiveAudioViewModel, name: String, owner: String, delayMillis: Long) :
        this(0, delayMillis, viewModel, name, owner)

    constructor(service: LiveRtmManager) : this(1, 0L, service, null, null)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (branch == 0) {
            val viewModel = target as LiveAudioViewModel
            withContext(Dispatchers.IO, SaveEffectCoroutine(viewModel, name, owner, delayMillis, 1))
            // Set only after the IO block has returned.
            viewModel.pendingSignal.value = true
        } else {
            val service = target as LiveRtmManager
            val message = service.rtmClient?.createMessage()
            val wrapper = service.buildMessageWrapper(false)
            wrapper.setType("follow_guide")
            wrapper.setMsgType(4)
            wrapper.setText(service.context.getString(R.string.live_auto_following_msg))
            if (message != null) {
                // When rtmClient gives no message, the JSON text is not attached.
                message.text = AppUtils5.toJson(wrapper)
            }
            Logger.logD("send follow guide msg toJson后的数据是 ${message?.text}")
            val intervalSeconds = 300L
            // 300000 ms is five minutes, the same as intervalSeconds 300 times 1000, so the first
            // send comes one full interval after start.
            delay(300000L)
            // Resend the guide message every interval while the scope is active.
            while (coroutineScope.isActive) {
                service.sendChannelMessage(message)
                delay(1000L * intervalSeconds)
            }
        }
    }
}
