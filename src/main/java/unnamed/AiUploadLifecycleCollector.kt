/*
 * Runs a RepeatBlock for the activity whenever it is at least STARTED, and cancels it when the
 * activity stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.ai.AiUploadActivity

class AiUploadLifecycleCollector(val activity: AiUploadActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, RepeatBlock(activity, null, 4))
    }
}
