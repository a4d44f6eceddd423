/*
 * Keeps the AI state screen in step with its view model: while the activity is at least STARTED,
 * each emitted state is logged and the view is refreshed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.ai.AiStateActivity
import kotlinx.coroutines.launch

class AiStateCollector(private val activity: AiStateActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.scope.collect { aiState ->
                    Logger4.d("on ai state changed: $aiState")
                    activity.updateViewState()
                }
            }
        }
    }
}
