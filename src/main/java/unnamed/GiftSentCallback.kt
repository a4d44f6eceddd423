package unnamed

import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.RewardResult
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity

/** The answer to a gift sent from the live room: the balance follows, or the error shows. */
class GiftSentCallback(private val activity: LiveAudioActivity, private val gift: LiveRoomGift) : RequestCallback {

    override fun onResult(result: Any?) {
        val reward = result as RewardResult?
        if (reward == null || reward.error != null) {
            AppUtils2.showToast(activity, 0, reward?.error ?: activity.getString(com.elrinix.app.podcast.R.string.unknown_error))
            return
        }
        LogHelper.debug("gift ${gift.type} sent: $reward")
        activity.mVM.setBeans(reward.beans)
    }

    override fun invoke(error: Any?): Any {
        LogHelper.error("send gift error = $error")
        return Unit
    }
}
