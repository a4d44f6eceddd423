/*
 * Creates an AI episode from state held in PlaybackViewModel and stores the server's answer in
 * selectedChannel. createEpisodeAi is the entry point: it raises loadingFlag, runs
 * requestAiEpisode on the IO dispatcher, and lowers the flag afterwards.
 */
package unnamed

import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.EpisodeDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun requestAiEpisode(
    viewModel: PlaybackViewModel,
    channelId: String
) {
    val remoteService = viewModel.aiEpisodeApi

    // The title and duration come from the EpisodeDraft in errorMessage, and the media key comes
    // from the CreateAiEpisodeCheckResult in lastResult. A non-numeric duration throws
    // NumberFormatException, and a null mediaKey throws at !!.
    val result = remoteService.requestCreateAiEpisode(
        (viewModel.errorMessage.value as EpisodeDraft).title,
        channelId,
        (viewModel.lastResult.value as CreateAiEpisodeCheckResult).mediaKey!!,
        Integer.parseInt((viewModel.errorMessage.value as EpisodeDraft).duration),
        viewModel.selectedOption.value as String
    )

    viewModel.selectedChannel.update {
        result
    }
}


suspend fun createEpisodeAi(
    viewModel: PlaybackViewModel,
    channelId: String
) {
    viewModel.loadingFlag.value = true
    try {
        withContext(Dispatchers.IO) {
            requestAiEpisode(viewModel, channelId)
        }
    } finally {
        viewModel.loadingFlag.value = false
    }
}
