/*
 * Suspend function object that runs PlayingActivityCoroutine(activity, 0) each time the activity
 * reaches STARTED and cancels it when the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.player.PlayingActivity
import kotlinx.coroutines.CoroutineScope

class PlayingStateCollector(private val activity: PlayingActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, PlayingActivityCoroutine(activity, 0))
    }
}
