package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.login.WelcomeActivity

class WelcomeLifecycleCollector(private val activity: WelcomeActivity) {
    /**
     * Suspends until the activity is destroyed; the block is cancelled on every stop and started
     * again on every start.
     */
    suspend fun collect() {
        // Repeated while the activity is started: collects the sign-in results (collectAuthLoading).
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectAuthLoading(activity) }
    }
}
