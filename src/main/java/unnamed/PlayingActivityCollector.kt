/*
 * Runs PlayingActivityCoroutine with code 1 each time the activity reaches STARTED, and cancels it
 * when the activity drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.player.PlayingActivity

class PlayingActivityCollector(private val activity: PlayingActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { PlayingActivityCoroutine(activity, 1).invoke(this) }
    }
}
