/*
 * Collects one of three view-model flows for FollowedUsersListActivity, chosen by pageIndex, and
 * hands each to a matching collector bound to the activity. Page 0 uses resultFlow, page 1 uses
 * refreshEvents, and any other value uses pageEvents.
 */
package unnamed

import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity
import com.elrinix.app.podcast.ui.personalcenter.UserFollowStateCollector
import com.elrinix.app.podcast.ui.personalcenter.UserRemovedCollector
import kotlinx.coroutines.flow.Flow

class FollowedUsersCollector(
    private val pageIndex: Int,
    private val activity: FollowedUsersListActivity
) {
    suspend fun run() {
        when (pageIndex) {
            0 -> {
                (activity.getViewModel().resultFlow as Flow<Any?>).collect(
                    com.elrinix.app.podcast.ui.personalcenter.FollowedUsersCollector(activity)
                )
            }
            1 -> {
                val holder = activity.getViewModel().refreshEvents
                val collector = UserFollowStateCollector(activity)
                holder.collect(collector)
            }
            else -> {
                val holder = activity.getViewModel().pageEvents
                val collector = UserRemovedCollector(activity)
                holder.collect(collector)
            }
        }
    }
}
