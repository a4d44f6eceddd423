package unnamed

import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListCollector
import com.elrinix.app.podcast.ui.personalcenter.UserFollowStateCollector
import com.elrinix.app.podcast.ui.personalcenter.UserRemovedCollector

/**
 * Picks one view-model stream by pageIndex and hands it to the matching collector. run suspends
 * for as long as that stream is being collected.
 */
class FollowedUsersCollector(
    private val pageIndex: Int,
    private val activity: FollowedUsersListActivity
) {
    suspend fun run() {
        when (pageIndex) {
            0 -> {
                val flow = activity.viewModel.followedUsersFlow
                flow.collect(
                    FollowedUsersListCollector(activity)
                )
            }
            1 -> {
                val holder = activity.viewModel.followStateEvents
                val collector = UserFollowStateCollector(activity)
                ChannelHolder.collect(holder, collector)
            }
            else -> {
                // Any index other than 0 or 1, including negative ones, falls through to the
                // user-removed events.
                val holder = activity.viewModel.userRemovedEvents
                val collector = UserRemovedCollector(activity)
                ChannelHolder.collect(holder, collector)
            }
        }
    }
}
