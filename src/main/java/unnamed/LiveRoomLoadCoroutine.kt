package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRoomLoadCoroutine(
    val viewModel: AudioMakerViewModel,
    val liveId: Int,
    val pageType: Int
) {
  suspend operator fun invoke() {
    val decodedPath = viewModel.decodedPath
    viewModel.stopPlayback()
    viewModel.getLoadingState().value = true

    // Load on the IO dispatcher, then update the state back on the calling dispatcher
    withContext(Dispatchers.IO) {
      AudioTaskContinuation(0, liveId, pageType, viewModel).run()
    }
    // The loading flag is cleared only after the IO work finishes, back on the calling dispatcher.
    viewModel.getLoadingState().value = false
    decodedPath.run {
      // Emits "Success", then resets to empty, so an observer that subscribes later does not see
      // the old success again.
      decodedPath.value = "Success"
      decodedPath.value = ""
    }
  }
}
