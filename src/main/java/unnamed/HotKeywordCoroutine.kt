package unnamed

import android.content.Context
import com.elrinix.app.podcast.model.HotKeywordsV2Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SearchViewModel2.loadHotKeywords: the hot (index 1) or trending (index 0) keywords through
 * HotKeywordsLoader on the IO dispatcher (memory, then cache, then server); an error-free result
 * is kept in the view model's hotKeywords[index].
 */
class HotKeywordCoroutine(
    private val viewModel: SearchViewModel2,
    @Suppress("UNUSED_PARAMETER") context: Context?,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { HotKeywordsLoader(viewModel, index).loadKeywords() }
        if (result is HotKeywordsV2Result && result.error == null) {
            viewModel.hotKeywords[index] = result
        }
    }
}
