package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.login.WelcomeActivity
import kotlinx.coroutines.CoroutineScope

class WelcomeLifecycleCollector(private val activity: WelcomeActivity) {
    /**
     * Suspends until the activity is destroyed; the block is cancelled on every stop and started
     * again on every start.
     */
    suspend fun collect() {
        // The task object is the block repeated while the activity is started.
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ActivityTask(activity, null, 6) as suspend CoroutineScope.() -> Unit
        )
    }
}
