package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CounterUpdater2(
    private val mode: Int,
    private val viewModel: FollowingFolderViewModel,
    private val value: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // Both branches finish the IO sync before refresh. Only mode 0 records value as
                // selected.
                withContext(Dispatchers.IO) { FollowingListSyncTask(viewModel, value, 2).run() }
                viewModel.selectedValue.value = value
                viewModel.refresh()
            }

            else -> {
                withContext(Dispatchers.IO) { FollowingListSyncTask(viewModel, value, 3).run() }
                viewModel.refresh()
            }
        }
    }
}
