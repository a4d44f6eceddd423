/*
 * While the fragment is at least STARTED, collects the episode flow into the binding, then the
 * clip status flow. On each non-empty status change it marks an episode selected and, when the
 * checkbox is ticked, zeroes the three text counters.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun EpisodeBookmarkDialogFragment.lifecycleRepeatCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        bookmarkViewModel.getEpisodeData().collect {
           if (it != null && it is SimpleEpisode) {
               viewDataBinding.episode = it
           }
        }
        bookmarkViewModel.getClipStatusChange().collect { change ->
            handleStatusChanged(change)
            if (change.isNotEmpty()) {
                if (isNotSelectedEpisode) {
                    isSelectedEpisode = true
                }
                if (viewDataBinding.checkBox.isChecked) {
                    textFailed = 0; textSucceeded = 0; textProgress = 0;
                }
            }
        }
    }
}
