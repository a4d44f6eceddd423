/*
 * Restarts an AiUploadCollector block each time the activity reaches STARTED and cancels it below
 * STARTED, suspending until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.ai.AiUploadActivity

class AiUploadStateCollector3(private val activity: AiUploadActivity) {

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, AiUploadCollector(activity, null, 2))
    }

}
