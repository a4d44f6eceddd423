/*
 * Fetches the following menu list on the IO dispatcher, passing forceRefresh to
 * FollowingMenuFetchBlock, then writes its menuList into viewModel.menuList; a null result writes
 * null.
 */
package unnamed

import com.elrinix.app.podcast.model.FollowingMenuListResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowingMenuFetcher(
    private val viewModel: FollowingViewModel,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { FollowingMenuFetchBlock(forceRefresh, null).invokeSuspend(Unit) } as FollowingMenuListResult?
        viewModel.menuList.value = result?.menuList
    }
}
