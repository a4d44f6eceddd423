package unnamed

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.AtTargetUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FanClubJoinNotifier(
    private val liveManager: LiveRoomManager,
    private val userId: Int,
    private val callback: (() -> Unit)?,
    private val isFollow: Boolean,
    private val source: String
) {
    suspend operator fun invoke() {
        val res = withContext(Dispatchers.IO) {
            ElrinixServerJavaApi.requestFanClubJoin(
                isFollow,
                liveManager,
                userId,
                source
            )
        }
        // A null or error response returns early, so the callback is skipped too.
        if (res == null || res.error != null) {
            return
        }
        if (liveManager.isUserBlocked(userId.toString())) {
            liveManager.followState?.let { userFollowState ->
                userFollowState.value = !(userFollowState.value ?: false)
                // Announcements go out only when the toggle lands on followed.
                if (userFollowState.value == true) {
                    val roomManager = liveManager.roomManager
                    if (roomManager != null) {
                        val context = roomManager.service
                        val logger = LogUtil.logger
                        logger.tag("LIVE-MANAGER")
                        logger.log("live manager send join fan club msg")
                        val message = roomManager.rtmClient?.createMessage()
                        val wrapper = roomManager.buildMessageWrapper(true)
                        wrapper.setType("followedHostMsg")
                        wrapper.setMsgType(14)
                        wrapper.setText(
                            context.getString(
                                R.string.nickname_followed_host,
                                roomManager.myProfileInfo?.user_profile?.nickname
                            )
                        )
                        // message is null when rtmClient is null; the wrapper is still added
                        // locally below.
                        message?.setText(JsonUtil.toJson(wrapper))
                        roomManager.sendRtmMessage(message)
                        roomManager.addMessage(wrapper)
                        val liveTask = roomManager.liveTask.value
                        if (liveTask != null && liveTask.isEnableFanClub) {
                            val userProfile =
                                roomManager.myProfileInfo?.user_profile
                            // A null profile counts as not in the fan club, so the tips are shown.
                            if (userProfile?.isInFanClubOfLiveRoom != true) {
                                val tipsMessage = roomManager.rtmClient?.createMessage()
                                val tipsWrapper = roomManager.buildTipsWrapper()
                                tipsWrapper.setType("followed_and_join_fan_club_tips")
                                tipsWrapper.setMsgType(19)
                                tipsWrapper.setText(context.getString(R.string.thx_following_and_join_fan_club))
                                tipsWrapper.setHost(true)
                                val targetId = roomManager.myProfileInfo?.user_profile?.let {
                                    UserProfileUtil.getUserId(it)
                                }
                                val targetName = roomManager.myProfileInfo?.user_profile?.nickname
                                tipsWrapper.setAtTargetUser(AtTargetUser(targetId, targetName))
                                tipsMessage?.setText(JsonUtil.toJson(tipsWrapper))
                                // In this method the tips wrapper is only added to the local
                                // message list.
                                roomManager.addMessage(tipsWrapper)
                            }
                        }
                    }
                }
            }
        }
        // Runs after any non-error response, whether or not the follow state changed.
        callback?.invoke()
    }
}
