package unnamed

import com.elrinix.app.podcast.model.json.EpisodeList
import com.elrinix.app.podcast.model.json.PodcastsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One page of a search for SearchViewModel2 (variant 1 podcasts from podcast/searchV2, 0 episodes
 * from episode/search), from [offset], the number of results already held: the page's results are
 * appended to the view model's items, the keyword is kept for the next page, loading ends and the
 * page is posted for the search screen (podcastItemsLive / episodeItemsLive). A failed request
 * posts a page carrying the error.
 */
class SearchCoroutine(
    private val viewModel: SearchViewModel2,
    private val keyword: String,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 1) {
            val page = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getService().searchPodcasts(keyword, offset, PAGE_SIZE).execute().body()
                        ?: PodcastsList("No data currently available.")
                } catch (e: Exception) {
                    PodcastsList(e.localizedMessage ?: "Network error.")
                }
            }
            viewModel.podcastKeyword.value = keyword
            if (page.error == null) page.podcasts?.let { viewModel.podcastItems.addAll(it) }
            viewModel.getLoadingState().value = false
            viewModel.podcastItemsLive.value = page
        } else {
            val page = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getService().searchEpisode(keyword, offset, PAGE_SIZE, null).execute().body()
                        ?: EpisodeList().apply { error = "No data currently available." }
                } catch (e: Exception) {
                    EpisodeList().apply { error = e.localizedMessage ?: "Network error." }
                }
            }
            viewModel.episodeKeyword.value = keyword
            if (page.error == null) page.episodes?.let { viewModel.episodeItems.addAll(it) }
            viewModel.getLoadingState().value = false
            viewModel.episodeItemsLive.value = page
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
