/*
 * Each time the fragment reaches STARTED, this reruns RnStateCollector with kind 1, and cancels it
 * when the fragment drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FragmentStateCollector(private val fragment: EpisodeBookmarkDialogFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RnStateCollector(fragment, 1).run()
        }
    }

}
