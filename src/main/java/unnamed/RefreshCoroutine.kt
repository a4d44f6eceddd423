/*
 * Runs StartupTasks for the given page on the IO dispatcher. refresh suspends until that block
 * finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshCoroutine(private val viewModel: FollowingViewModel) {

    suspend fun refresh(page: Int) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, StartupTasks(page, null, viewModel) as suspend CoroutineScope.() -> Unit)
    }

}
