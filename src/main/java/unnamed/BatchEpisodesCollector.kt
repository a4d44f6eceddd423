/*
 * Each time the activity reaches STARTED, this runs a new SuspendTaskLambda of kind 6, and cancels
 * it when the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity

class BatchEpisodesCollector(private val activity: BatchOperateEpisodesActivity) {
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SuspendTaskLambda(6, activity).invokeSuspend()
        }
    }
}
