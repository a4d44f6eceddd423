/*
 * Binds each non-null user from the view model through bindUrls, only while the fragment is
 * resumed; leaving that state cancels collection.
 */
package unnamed

import com.elrinix.app.podcast.ui.home.search.SearchFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

private suspend fun SearchFragment.collectResumedLifecycle() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.userFlow.collectLatest { user ->
            user?.let {
                bindUrls(this@collectResumedLifecycle, it)
            }
        }
    }
}
