/*
 * Sends a follow or unfollow request for one user and, when that user is the room host, updates
 * the room's shared follow state and posts room messages. The request runs on the IO dispatcher,
 * and the LiveData value is then set on the calling coroutine's context. The room manager supplies
 * the follow LiveData, the RTM client, the profile and the task data that decide whether a fan
 * club tip is added. The optional callback runs last.
 */
package unnamed

import com.elrinix.app.podcast.R
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.AtTargetUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Follows (isFollow) or unfollows a user from the live room's profile card; following the host
 * also flips the room's follow state and tells the room (and, where the room has a fan club, tips
 * the user to join it).
 */
class FanClubJoinNotifier(
    private val viewModel: LiveAudioViewModel,
    private val userId: Int,
    private val callback: (() -> Unit)?,
    private val isFollow: Boolean,
    private val source: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = viewModel.getApplication<android.app.Application>()
        val res = withContext(Dispatchers.IO) {
            if (isFollow) FollowHelper.followUser(app, userId, source) else FollowHelper.unfollowUser(app, userId, source)
        }
        // Without a room manager the method returns here, so the callback is skipped even when the
        // request succeeded.
        val liveManager = viewModel.getRoomManager() ?: return
        // A null result or one carrying an error leaves the follow state untouched and also skips
        // the callback.
        if (res == null || res.error != null) {
            return
        }
        // The host check compares strings, so the numeric userId is converted first.
        if (liveManager.isHostUser(userId.toString())) {
            (liveManager.followState as MutableLiveData<Boolean>?)?.let { userFollowState ->
                userFollowState.value = isFollow
                // Announcements go out only when the state is set to followed.
                if (userFollowState.value == true) {
                    val roomManager = liveManager
                    run {
                        val context = roomManager.service
                        Logger4.d("LIVE-MANAGER: live manager send join fan club msg")
                        val message = roomManager.rtmClient?.createMessage()
                        val wrapper = roomManager.createMyBaseMessage(true)
                        wrapper.type = "followedHostMsg"
                        wrapper.msgType = 14
                        wrapper.text = (
                            context.getString(
                                R.string.nickname_followed_host,
                                roomManager.myProfileInfo?.user_profile?.nickname
                            )
                        )
                        // If rtmClient is null, message is null and nothing is serialized into it,
                        // but the wrapper is still inserted locally below.
                        message?.setText(AppUtils5.toJson(wrapper))
                        LiveRoomManager.sendRtmMessage(roomManager, message, null, 6)
                        roomManager.insertMessage(wrapper)
                        val liveTask = roomManager.liveTask.value
                        // The tip needs a loaded live task with the fan club enabled; a null task
                        // value skips it.
                        if (liveTask != null && liveTask.isEnableFanClub) {
                            val userProfile =
                                roomManager.myProfileInfo?.user_profile
                            // A missing profile or a null membership flag counts as not being in
                            // the fan club, so the tip is shown.
                            if (userProfile?.isInFanClubOfLiveRoom != true) {
                                val tipsMessage = roomManager.rtmClient?.createMessage()
                                val tipsWrapper = roomManager.createHostMessage()
                                tipsWrapper.type = "followed_and_join_fan_club_tips"
                                tipsWrapper.msgType = 19
                                tipsWrapper.text = context.getString(R.string.thx_following_and_join_fan_club)
                                tipsWrapper.isHost = true
                                // Both target fields become null when the profile is missing.
                                val targetId = roomManager.myProfileInfo?.user_profile?.let {
                                    SharedUtils.userIdString(it)
                                }
                                val targetName = roomManager.myProfileInfo?.user_profile?.nickname
                                tipsWrapper.atTargetUser = AtTargetUser(targetId, targetName)
                                tipsMessage?.setText(AppUtils5.toJson(tipsWrapper))
                                // The tip is added only to the local message list.
                                roomManager.insertMessage(tipsWrapper)
                            }
                        }
                    }
                }
            }
        }
        // Reached after a successful request whether or not userId is the host.
        callback?.invoke()
    }
}
