package unnamed

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordingSaveJob(
    private val viewModel: RecordingViewModel,
    private val activity: AudioMakerActivity,
    private val filePath: String,
    private val title: String,
    private val durationMs: Long
) {
    /**
     * The flag is set only after the IO save returns; if the save throws, it stays unset.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            activity.saveEffectCoroutine(filePath, title, durationMs)
        }
        viewModel.saveFinished.value = true
    }
}
