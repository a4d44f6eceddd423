package unnamed

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity
import com.elrinix.app.podcast.ui.liveroom.LiveGiftsListDialogV2
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity

/**
 * The live room's answers to its gift dialog (send a gift to the chosen hosts, join the fan club
 * first, recharge beans) and to the long-press menu of a chat message (reply, copy).
 */
class LiveAudioActionHandler(private val activity: LiveAudioActivity) : LiveGiftsListDialogV2.OnGiftActionListener {

    override fun onFanClubConfirmed() {
        val task = activity.liveTask ?: return
        val host = task.userProfile ?: return
        DataTypeHolder.openActivateFansClub(activity, task.channelId, host.id, host.id_tag)
    }

    override fun onSendGift(gift: LiveRoomGift?, hosts: List<UserProfile>) {
        if (gift == null || hosts.isEmpty()) return
        val targetIds = hosts.joinToString(",") { it.id.toString() }
        // The room's gift reward: the beans are taken, each host gets the gift's chat message and the room shows it.
        activity.mVM.viewModelScope.launch { ViewModelActionCoroutine(Ref.ObjectRef<Any?>(), activity.mVM, gift, ArrayList(hosts), targetIds, null).invoke(this) }
    }

    override fun onRecharge() {
        activity.startActivity(Intent(activity, RechargeGoldenBeanActivity::class.java))
    }

    /** The message menu's actions: 0 reply to the message, 1 copy its text. */
    fun onMessageAction(action: Int, message: RtmMessageWrapper?) {
        if (message == null) return
        if (action == 0) {
            activity.mVM.setReplyMessage(message)
            activity.setMessageInputVisible(true)
        } else {
            val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("live message", message.text))
        }
    }
}
