/*
 * Suspend function object that runs AiUploadStateBlock(activity, 1) each time the activity reaches
 * STARTED and cancels it when the activity drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.ai.AiUploadActivity
import kotlinx.coroutines.CoroutineScope

class AiUploadStateCollector(private val activity: AiUploadActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, AiUploadStateBlock(activity, 1))
    }
}
