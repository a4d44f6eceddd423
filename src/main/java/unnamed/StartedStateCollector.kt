package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity

// Collects the page state only while the activity is at least STARTED
suspend fun PodcastActivity.startedStateCollector() {
    // Collection stops on STOP and restarts on every START, rendering the current state again.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect {
            renderState(it)
        }
    }
}
