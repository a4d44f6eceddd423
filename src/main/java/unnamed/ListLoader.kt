/*
 * Loads data for a ListViewModel on the IO dispatcher and raises its loading flag while doing so.
 * Mode 0 fetches items for category and stores them. Any other mode runs FollowingFolderSyncJob
 * and keeps no result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListLoader(private val mode: Int, private val viewModel: ListViewModel, private val category: Int) {
    suspend fun run() {
        when (mode) {
            0 -> {
                viewModel.loadingState().value = true
                viewModel.items.value = withContext(Dispatchers.IO) { SuspendTaskLambda(24, viewModel, category).invokeSuspend() }
                // The flag is cleared only on a normal return, so if the IO work throws, it stays
                // true.
                viewModel.loadingState().value = false
            }

            else -> {
                viewModel.loadingState().value = true
                withContext(Dispatchers.IO) { FollowingFolderSyncJob(category, viewModel).run() }
                viewModel.loadingState().value = false
            }
        }
    }
}
