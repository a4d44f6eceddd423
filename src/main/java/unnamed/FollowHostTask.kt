/*
 * Sends a follow or unfollow request for the room's host and, when the server accepts it,
 * publishes the new state to the view model's follow-state LiveData. invoke wraps the work in a
 * suspend block and starts it in the caller's coroutine, moving only the blocking network call to
 * the IO dispatcher.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.elrinix.app.podcast.model.json.CommonBean

/** Follows (or unfollows) the host of the room; the room's follow state follows the answer. */
class FollowHostTask(
    val viewModel: LiveAudioViewModel, val ownerUserId: Int, continuation: Continuation<*>?,
    val follow: Boolean, val ownerUserIdTag: String, val extra: Any?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            try {
                // execute() blocks, so it runs on IO. withContext then returns to the caller's
                // context, which must be the main thread for the LiveData write below.
                val result = withContext(Dispatchers.IO) {
                    val call = if (follow) ApiClient.api.followUser(ownerUserId, ownerUserIdTag)
                    else ApiClient.api.unfollowUser(ownerUserId, ownerUserIdTag)
                    call.execute().body()
                }
                if (CommonBean.isOk(result)) {
                    @Suppress("UNCHECKED_CAST")
                    (viewModel.followStateData as androidx.lifecycle.MutableLiveData<Any?>?)?.value = follow
                } else {
                    LogHelper.error("follow host failed: ${result?.error}")
                }
            } catch (e: Exception) {
                LogHelper.error("follow host error = $e")
            }
        }
        // Returns COROUTINE_SUSPENDED while the IO call runs, or Unit if the block finishes
        // without suspending.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
