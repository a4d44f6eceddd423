/*
 * Runs a ListLoader for a BatchDeleteViewModel on Dispatchers.IO, with kind choosing between a
 * refresh and a plain load.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListLoadingCoroutine(
    private val kind: Int,
    private val viewModel: BatchDeleteViewModel<Any>,
    private val items: List<Any>,
) {
    suspend fun run() {
        when (kind) {
            // Kind 0 wraps the load in the refreshing flag and calls onListLoaded after it
            // finishes. Any other kind only loads, passing the view model and items to ListLoader
            // in the reverse order.
            0 -> {
                viewModel.refreshing.value = true
                withContext(Dispatchers.IO) {
                    ListLoader(items, viewModel, null).invoke(this)
                }
                viewModel.refreshing.value = false
                viewModel.onListLoaded()
            }
            else -> {
                withContext(Dispatchers.IO) {
                    ListLoader(viewModel, items, null).invoke(this)
                }
            }
        }
    }
}
