package unnamed

import com.elrinix.app.podcast.model.UserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the followers/following list screen about one user: kind 1 sends the user's id on
 * [FollowerListViewModel.refreshEvents] (the row's follow state changed, it is redrawn), kind 0 on
 * [FollowerListViewModel.pageEvents] (the user left the list, the row is removed).
 */
class UserIdEmitter(
    private val viewModel: FollowerListViewModel,
    private val profile: UserProfile,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val events = if (kind == 1) viewModel.refreshEvents else viewModel.pageEvents
        @Suppress("UNCHECKED_CAST")
        (events as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).emit(profile.id)
        return Unit
    }
}
