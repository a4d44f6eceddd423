package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshLoadingTask constructor(
    private val viewModel: BookmarkViewModel,
    private val onDone: SwitchFunction,
    private val key: String,
    private val value: String,
    private val offset: Long,
    private val limit: Long
) : suspend (CoroutineScope) -> Unit {

    /** The suspend-lambda form Java callers launch (a trailing completion). */
    constructor(viewModel: BookmarkViewModel, onDone: SwitchFunction, key: String, value: String, offset: Long, limit: Long,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, onDone, key, value, offset, limit)

    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // The loading flag wraps the whole refresh. An exception from the page task skips every
        // later step, but the flag is still cleared.
        viewModel.loadingState.value = true
        try {
            withContext(Dispatchers.IO) {
                viewModel.saveBookmark(key, value, offset, limit)
            }
            // onDone runs before reload, and the flag drops only after reload returns.
            onDone.invoke()
            viewModel.reload()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
