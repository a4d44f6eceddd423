package unnamed

import kotlinx.coroutines.CoroutineScope

/** Sends one event to the home screen (FollowingViewModel.homeEvents), from Java callers. */
class HomeEventEmitter(private val viewModel: FollowingViewModel, private val event: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.homeEvents.emit(event)
    }
}
