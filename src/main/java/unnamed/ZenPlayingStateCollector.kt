/*
 * Connects the zen player screen to playback state while the activity is at least started. Each
 * launch below collects one source and pushes it into the activity's views or into the playback
 * manager. The sources are playback and error streams, media-button events, progress and duration
 * values, button enablement, theme switches and seek bar gestures. repeatOnLifecycle cancels all
 * of them when the activity drops below STARTED and relaunches them on the next start, so collect
 * suspends until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.switchMap
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ZenPlayingStateCollector(private val activity: ZenPlayingActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                MediaPlaybackService.playingState.collect { updatePlayIcon(it) }
            }

            launch {
                // Passes both the old and the new state, so the handler sees the transition and
                // not only the current state.
                MediaPlaybackService.playerStateLiveData.asFlow().collect {
                    updatePlayPauseBuffer(it.oldState, it.newState)
                }
            }

            launch {
                MediaPlaybackManager.playerErrorLiveData.asFlow().collect {
                    handleError(it)
                }
            }

            // Each button event records a stat first, then acts only if media is loaded; with
            // nothing loaded, it shows a toast asking the user to pick an episode. The four
            // previous and next events below repeat this pattern.
            launch {
                MediaPlaybackService.longClickPlayToggleEvent.asFlow().collect {
                    ZenStatManager.recordPlayPauseToggle(true)
                    if (MediaPlaybackManager.hasMedia()) {
                        activity.keepPlayerScreenActive()
                        MediaPlaybackManager.togglePlay(activity)
                    } else {
                        activity.toast(R.string.toast_select_a_episode)
                    }
                }
            }

            launch {
                MediaPlaybackService.doubleClickPrevEvent.asFlow().collect {
                    ZenStatManager.recordKeys(KEY_SINGLE_CLICK_PREV)
                    if (MediaPlaybackManager.hasMedia()) {
                        activity.keepPlayerScreenActive()
                        activity.showView(5..6)
                    } else {
                        activity.toast(R.string.toast_select_a_episode)
                    }
                }
            }

            launch {
                MediaPlaybackService.doubleClickNextEvent.asFlow().collect {
                    ZenStatManager.recordKeys(KEY_SINGLE_CLICK_NEXT)
                    if (MediaPlaybackManager.hasMedia()) {
                        activity.keepPlayerScreenActive()
                        activity.showView(2..6)
                    } else {
                        activity.toast(R.string.toast_select_a_episode)
                    }
                }
            }

            launch {
                MediaPlaybackService.longClickPrevEvent.asFlow().collect {
                    ZenStatManager.recordKeys(KEY_LONG_CLICK_PREV)
                    if (MediaPlaybackManager.hasMedia()) {
                        activity.keepPlayerScreenActive()
                        activity.handleRewind10s()
                    } else {
                        activity.toast(R.string.toast_select_a_episode)
                    }
                }
            }

            launch {
                MediaPlaybackService.longClickNextEvent.asFlow().collect {
                    ZenStatManager.recordKeys(KEY_LONG_CLICK_NEXT)
                    if (MediaPlaybackManager.hasMedia()) {
                        activity.keepPlayerScreenActive()
                        activity.handleFF30s()
                    } else {
                        activity.toast(R.string.toast_select_a_episode)
                    }
                }
            }

            launch {
                // Formats each progress value into text through a LiveData built in this
                // coroutine's context, then merges that text with the view's own text changes.
                val time = MediaPlaybackManager.playProgressLiveData.switchMap {
                    liveData(coroutineContext) {
                        emit(buildPlayProgressText(it))
                    }
                }
                activity.playerTime.textChanges().mergeWith(time.asFlow())
                    .collect {
                        // Writes only when the text differs, so a value equal to what is shown,
                        // including the view's own echo from textChanges, causes no redundant set.
                        if (activity.playerTime.text.toString() != it.toString()) {
                            activity.playerTime.text = it
                        }
                    }
            }

            launch {
                // Same pattern as the progress label, applied to the duration text.
                val duration = MediaPlaybackManager.playDurationLiveData.switchMap {
                    liveData(coroutineContext) {
                        emit(buildDurationText(it))
                    }
                }
                activity.playerDuration.textChanges().mergeWith(duration.asFlow())
                    .collect {
                        if (activity.playerDuration.text.toString() != it.toString()) {
                            activity.playerDuration.text = it
                        }
                    }
            }

            // Progress and max are both converted with toInt, so the bar's position is progress
            // measured against duration in the same units.
            launch {
                MediaPlaybackManager.playProgressLiveData.asFlow().collect {
                    activity.seekBar.progress = it.toInt()
                }
            }

            launch {
                MediaPlaybackManager.playDurationLiveData.asFlow().collect {
                    activity.seekBar.max = it.toInt()
                }
            }

            launch {
                // The next and previous buttons follow the manager's enable flags directly.
                MediaPlaybackManager.playNextButtonEnableLiveData.asFlow().collect {
                    activity.playNextBtn.isEnabled = it
                }
            }

            launch {
                MediaPlaybackManager.playPrevButtonEnableLiveData.asFlow().collect {
                    activity.playPrevBtn.isEnabled = it
                }
            }

            launch {
                MediaPlaybackManager.moteldListLiveData.asFlow().collect {
                    // Only a non-empty list updates the ad id label; an empty list leaves the
                    // previous text.
                    if (it.isNotEmpty()) {
                        activity.adsId.text = it.adsID()
                    }
                }
            }

            launch {
                MediaPlaybackService.playThemeSwitch.asFlow().collect {
                    applyThemeChange(it.first, it.second)
                }
            }

            launch {
                // A user's seek moves the player to the chosen position and hides the subtitle
                // entry.
                activity.seekBar.userSeekChanges().collect {
                    MediaPlaybackManager.movePlayerTo(it)
                    activity.seekBar.hideSubtitleEntry()
                }
            }

            launch {
                val live = activity.draggingStateChangedLiveData
                // For each scrolling change, a start (true) posts Unit to
                // draggingStateChangedLiveData. It then waits for the first false from a new
                // scrolling stream, and take(1) ends that wait. Once scrolling stops, the
                // collector hides the subtitle entry.
                activity.seekBar.scrollingChanges()
                    .switchMap { flow ->
                        if (flow) {
                            live.value = Unit
                        }
                        activity.seekBar.scrollingChanges().setOnCurrentActive(false)
                            .filter { flag -> !flag }
                            .take(1)
                    }.collect {
                        activity.seekBar.hideSubtitleEntry()
                    }
            }
        }
    }
}
