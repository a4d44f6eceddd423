/*
 * Collects zen player state only while the activity is at least STARTED: repeatOnLifecycle
 * restarts ZenPlayingCollector on each start, cancels it on stop and returns once the activity is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity
import kotlinx.coroutines.CoroutineScope

class ZenLifecycleSuspendLambda(val activity: ZenPlayingActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = activity.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state, ZenPlayingCollector(activity, 2))
    }
}
