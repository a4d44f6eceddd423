/*
 * Returns a coroutine block that collects followedUsersFlow and discards each value, only while
 * the activity is started, restarting after each stop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity
import kotlinx.coroutines.CoroutineScope

fun FollowedUsersListActivity.collectFollowedUsers(): suspend CoroutineScope.() -> Unit = {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        followedUsersFlow.collect {

        }
    }
}
