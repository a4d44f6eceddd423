package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the signed-in user's profile into the live room view model and its room manager. */
class LoadProfileTask(
    val viewModel: LiveAudioViewModel, val force: Boolean, continuation: Continuation<*>?, val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            try {
                val info = withContext(Dispatchers.IO) { ApiClient.api.requestUserProfile(0, null).execute().body() }
                if (info != null && info.error == null) {
                    // As ProfileLoadCoroutine3's room branch: the room manager holds the same profile (the call-in banner
                    // reads the screen's copy, the RTM messages set the manager's), its call-in state kept.
                    info.user_profile?.callInState = viewModel.getRoomManager()?.myProfileInfo?.user_profile?.callInState
                    viewModel.getRoomManager()?.myProfileInfo = info
                    viewModel.userProfileInfoData.value = info
                } else {
                    LogHelper.error("load user profile failed: ${info?.error}")
                }
            } catch (e: Exception) {
                LogHelper.error("load user profile error = $e")
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
