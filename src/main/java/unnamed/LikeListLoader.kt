/*
 * Refreshes ILikeActivity's list in two stages. First comes an optional page load on the IO
 * dispatcher behind a loading indicator. Then a separate lifecycle-scoped coroutine fetches items
 * through SharedCoroutineTask and fills the adapter.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.episodeilike.ILikeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeListLoader(private val activity: ILikeActivity) {

    suspend fun refresh() {
        activity.showLoading(R.string.loading)
        withContext(Dispatchers.IO) {
            // The page load is skipped when the timeout key is present in Analytics or there is no
            // network. hideLoading runs either way.
            if (Analytics.getInstance().getString("is_like_list_data_timeout") == null &&
                AppUtils2.hasNetworkConnection(activity)
            ) {
                activity.likeRepository.value.loadPage(100)
            }
        }
        activity.hideLoading()
        // This is launched rather than awaited, so refresh returns before the list arrives.
        activity.lifecycleScope.launch {
            val items = activity.items
            @Suppress("UNCHECKED_CAST")
            val (result, err) = withContext(Dispatchers.IO) {
                SharedCoroutineTask(activity, null, 15)()
            } as Pair<List<Nothing>?, String?>
            // A null or empty result leaves the current items unchanged. Any error message is
            // toasted regardless of the result.
            if (!result.isNullOrEmpty()) {
                Logger3.d("on success = %s", result.toString())
                items.clear()
                items.addAll(result)
                activity.adapter.notifyDataSetChanged()
                if (items.isNotEmpty()) {
                    activity.showContent()
                } else {
                    activity.showEmptyState()
                }
            }
            if (err != null) {
                AppUtils2.showToast(activity, 0, err)
            }
        }
    }

}
