/*
 * Runs SaveEffectCoroutine's work on the IO dispatcher with the activity, title, file path and
 * duration. It then sets viewModel.localPath to true on the caller's context.
 */
package unnamed

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordingSaveJob(
    private val viewModel: RecordingViewModel,
    private val activity: AudioMakerActivity,
    private val title: String,
    private val filePath: String,
    private val durationMs: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            SaveEffectCoroutine(activity, title, filePath, durationMs, null, 0).invokeSuspend(Unit)
        }
        // Reached only after the IO block returns normally. An exception there leaves the flag
        // unchanged.
        viewModel.localPath.value = true
    }
}
