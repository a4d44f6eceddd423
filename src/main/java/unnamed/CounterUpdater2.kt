/*
 * Runs one of two coroutine steps for a FollowingFolderViewModel. It first runs
 * FollowingListSyncTask on the IO dispatcher, then returns to the caller's context to update the
 * view model. Mode 0 also stores value as the selected folder before refreshing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CounterUpdater2(
    private val mode: Int,
    private val viewModel: FollowingFolderViewModel,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use: (view model, value, continuation, mode). */
    constructor(viewModel: FollowingFolderViewModel, value: Int, continuation: Continuation<*>?, mode: Int) : this(mode, viewModel, value)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Mode 0 passes task code 2 here, and any other mode passes 3.
                withContext(Dispatchers.IO, FollowingListSyncTask(viewModel, value, 2))
                // This is set only after the IO work returns, so the refresh that follows sees the
                // new folder id.
                viewModel.selectedFolderId.value = value
                viewModel.refresh()
            }

            else -> {
                withContext(Dispatchers.IO, FollowingListSyncTask(viewModel, value, 3))
                viewModel.refresh()
            }
        }
    }
}
