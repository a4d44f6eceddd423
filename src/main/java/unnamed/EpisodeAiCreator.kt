package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun requestAiEpisode(
    viewModel: PlaybackViewModel,
    channelId: String
) {
    val remoteService = viewModel.remoteService.value

    // This throws if errorMessage or lastResult is null, or if duration is not an integer string.
    val result = remoteService.createAiEpisode(
        viewModel.errorMessage.value!!.title,
        channelId,
        viewModel.lastResult.value!!.mediaKey,
        Integer.parseInt(viewModel.errorMessage.value!!.duration),
        viewModel.selectedOption.value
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
    // Only the request runs on IO. loadingFlag is set on the caller's context before and after it.
    withContext(Dispatchers.IO) {
        requestAiEpisode(viewModel, channelId)
    }
    viewModel.loadingFlag.value = false
}
