/*
 * Restarts a UserFlowCollector block each time the fragment's lifecycle reaches RESUMED and
 * cancels it when it drops below RESUMED, until destruction.
 */
package unnamed

import com.elrinix.app.podcast.ui.home.search.SearchFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleResumedCollector(private val owner: SearchFragment) {

    suspend fun collect() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, UserFlowCollector(owner, null, 1))
    }
}
