package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work a search screen action starts in SearchViewModel2's scope; kind 0 (the clear-history button)
 * drops the stored search history (HotKeywordsHistory's key) and the view model's copy, and tells
 * the history observers.
 */
class SearchViewModelTask(
    private val viewModel: SearchViewModel2,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 0) return
        withContext(Dispatchers.IO) { Analytics.getInstance().remove("com.elrinix.history.keywords.list") }
        viewModel.historySet.clear()
        viewModel.clearChannel.emit(true)
    }
}
