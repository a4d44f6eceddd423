package unnamed

import kotlinx.coroutines.Dispatchers

class RefreshLoadingTask constructor(
    private val viewModel: BookmarkViewModel,
    private val onDone: SwitchFunction,
    private val key: String,
    private val value: String,
    private val offset: Long,
    private val limit: Long
) {

    suspend fun refresh() {
        // The loading flag wraps the whole refresh. An exception from the page task skips every
        // later step, including clearing the flag.
        viewModel.loadingState.value = true
        TaskUtils.runSuspending(
            Dispatchers.IO,
            BookmarkPageTask(viewModel, key, value, offset, limit)
        )
        // onDone runs before reload, and the flag drops only after reload returns.
        onDone.invoke()
        viewModel.reload()
        viewModel.loadingState.value = false
    }
}
