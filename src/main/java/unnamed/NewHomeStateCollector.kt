/*
 * Runs observeHomeEvents each time the activity reaches STARTED, cancels it when the activity
 * drops below STARTED, and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity

suspend fun NewHomeActivity.newHomeStateCollector() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeHomeEvents(this@newHomeStateCollector)
    }
}
