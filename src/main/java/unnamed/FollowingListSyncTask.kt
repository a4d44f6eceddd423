/*
 * Suspend function object for the following-folder screen, with four modes chosen by branch.
 * Branch 0 loads folders; branch 1 runs a preliminary IO fetch and then reloads. Branches 2 and 3
 * store the selected folder id or the sort order. The loading modes set viewModel.loading around
 * the work and return Unit, while the storage modes return true.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowingListSyncTask(
    private val viewModel: FollowingFolderViewModel,
    private var selection: Int,
    private val branch: Int
) : suspend (CoroutineScope) -> Any {

    /**
     * selection is used only by the storage modes, so the loading modes can be built without it.
     */
    constructor(viewModel: FollowingFolderViewModel, branch: Int) : this(viewModel, 0, branch)

    override suspend fun invoke(coroutineScope: CoroutineScope): Any {
        when (branch) {
            0 -> {
                viewModel.loading.value = true
                // Branch 0 applies the result on the caller's own dispatcher.
                val result = withContext(Dispatchers.IO, FetchBlock(viewModel, null, 1) as suspend CoroutineScope.() -> Any?) as FollowingFolderResult?
                viewModel.applyFolderResult(result)
                viewModel.loading.value = false
                return Unit
            }
            1 -> {
                viewModel.loading.value = true
                withContext(Dispatchers.IO, FetchBlock(viewModel, null, 2) as suspend CoroutineScope.() -> Any?)
                // The reload starts only after the first IO fetch has completed.
                val result = withContext(Dispatchers.IO, FetchBlock(viewModel, null, 3) as suspend CoroutineScope.() -> Any?) as FollowingFolderResult?
                withContext(Dispatchers.Main) {
                    viewModel.applyFolderResult(result)
                    viewModel.loading.value = false
                }
                return Unit
            }
            2 -> {
                TokenStorage.putInt2(viewModel.getApplication<Application>(), selection, "following_list_selected_folder_id")
                return true
            }
            else -> {
                TokenStorage.putInt2(viewModel.getApplication<Application>(), selection, "following_list_order_by")
                return true
            }
        }
    }
}
