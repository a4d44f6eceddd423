/*
 * Collects one search screen flow. Index 0 sends uiUpdates to UiUpdateCollector with index 2, and
 * any other index sends searchResults to SearchResultsCollector.
 */
package unnamed

import com.elrinix.app.podcast.ui.home.search.SearchFragment

class UserFlowCollector(private val index: Int, private val owner: SearchFragment) {
    suspend fun collect() {
        when (index) {
            0 -> owner.viewModel.uiUpdates.collect(UiUpdateCollector(owner, 2))
            else -> owner.viewModel.searchResults.collect(SearchResultsCollector(owner))
        }
    }
}
