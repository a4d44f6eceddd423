/*
 * Runs a server-side pre-check before an AI episode is created from a local draft. run() sets the
 * loading flag, does the check on the IO dispatcher, publishes the result to the view model, and
 * clears the flag. Only a non-null result with no error launches a ViewModelActionCoroutine in the
 * view model's scope, with a holder preset to -1. precheck() turns any exception into a result
 * whose error field holds the message, so failures reach lastResult instead of propagating.
 */
package unnamed

import kotlin.jvm.internal.Ref

import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.EpisodeDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AiEpisodePreCheck(
    private val viewModel: PlaybackViewModel,
    private val shareToWorld: String,
    private val draft: EpisodeDraft
) {

    suspend fun run() {
        viewModel.loadingFlag.value = true
        // lastResult and loadingFlag are written only after the IO work returns, so loading stays
        // true for the whole network call.
        val result = withContext(Dispatchers.IO) { precheck() }

        viewModel.lastResult.value = result
        viewModel.loadingFlag.value = false

        if (result != null && result.error == null) {
            val checkResult = Ref.IntRef().apply {
                element = -1
            }

            viewModel.viewModelScope.launch {
                ViewModelActionCoroutine(checkResult, viewModel, shareToWorld, result, null).invoke(this)
            }
        }

        Logger.debug("pre check result: $result")
    }

    private suspend fun precheck(): CreateAiEpisodeCheckResult? {
        return try {
            // File.length() is 0 for a path that does not exist, so a missing media file is sent
            // as size 0 rather than failing here.
            val file = File(draft.mediaUrl)
            val name = file.name
            val size = file.length()
            val duration = draft.duration.toInt()

            return viewModel.aiEpisodeApi.requestCreateAiEpisodePreCheck(
                draft.title,
                shareToWorld,
                name,
                size,
                duration,
                viewModel.selectedOption.value as String,
            )
        } catch (e: Exception) {
            Logger.error("pre check error: $e")
            val result = CreateAiEpisodeCheckResult()
            result.error = e.localizedMessage
            return result
        }
    }
}
