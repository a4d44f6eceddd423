/*
 * Saves a copy of the selected mixed-noise preset under a new name and volume by running the
 * background task on the IO dispatcher. It restarts playback only when speedLiveData holds a
 * value, then reloads the data and reports true.
 */
package unnamed

import com.elrinix.app.podcast.model.PresetMixedNoises
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PresetApplier(
    private val owner: WhiteNoiseViewModel,
    private val onComplete: (Boolean) -> Unit,
    private val name: String,
    private val volume: Int
) {
    suspend fun applyPreset() {
        // This cast throws if the selected channel is not a PresetMixedNoises, and onComplete is
        // then never called.
        val preset = (owner.selectedChannel.value as PresetMixedNoises).copy()
        withContext(Dispatchers.IO) {
            BackgroundTaskCoroutine(owner, preset, name, volume).run()
        }
        if (MediaPlaybackManager.speedLiveData.value != null) {
            owner.playOnePresetMixed(preset, false)
        }
        owner.loadInitialData()

        onComplete(true)
    }
}
