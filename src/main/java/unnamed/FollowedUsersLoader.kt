package unnamed

import com.elrinix.app.podcast.model.json.FollowedUserListResult
import kotlin.jvm.internal.Ref

/**
 * One page (20 users from [offset]) of the users list screen: the followers of the list's user
 * (listType 1) or the users it follows (any other type), from the server, into [holder]. A failed
 * request leaves a result carrying its message. execute() blocks: run it off the main thread.
 */
class FollowedUsersLoader(
    private val offset: Int,
    private val viewModel: FollowerListViewModel,
    private val holder: Ref.ObjectRef<Any?>
) {
    fun run() {
        holder.element = try {
            val api = ApiClient.getService()
            if (viewModel.listType == 1) {
                api.reqFollowerUsers(viewModel.ownerId, viewModel.sourceName, offset, 20).execute().body()
            } else {
                api.reqFollowingUsers(viewModel.ownerId, viewModel.sourceName, offset, 20).execute().body()
            }
        } catch (e: Exception) {
            Logger3.e("load users list error: %s", e)
            FollowedUserListResult().apply { error = e.localizedMessage }
        }
    }
}
