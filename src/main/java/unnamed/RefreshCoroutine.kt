package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshCoroutine(private val viewModel: FollowingViewModel) {

    suspend fun refresh(page: Int) {
        // The page load runs on IO, and the caller resumes once it completes.
        withContext(Dispatchers.IO) { StartupTasks(page, null, viewModel)() }
    }

}
