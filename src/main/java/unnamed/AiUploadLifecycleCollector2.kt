/*
 * Runs a RepeatBlock with variant 3 whenever the activity is at least STARTED, and cancels it when
 * the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.ai.AiUploadActivity

class AiUploadLifecycleCollector2(val activity: AiUploadActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, RepeatBlock(activity, 3))
    }
}
