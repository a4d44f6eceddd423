/*
 * Fetches the latest co-hosts and the gift lists of a live room on the IO dispatcher and writes
 * them into the LiveRoomManager's states. Both methods pass a LiveRoomRequestCoroutine, chosen by
 * its last argument, to withContext and cast the result to the expected type. A missing result
 * leaves the existing state values unchanged.
 */
package unnamed

import com.elrinix.app.podcast.model.LatestCoHostResult
import com.elrinix.app.podcast.model.json.ProductListResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LatestCoHostLoader2(val viewModel: LiveRoomManager) {

    /**
     * 加载co host
     */
    suspend fun loadLatestCoHosts() {
        // The block runs on Dispatchers.IO, and the caller resumes on its own dispatcher before
        // the state is written. A non-null result of another type would make the cast throw.
        val latestCoHostResult = withContext(
            Dispatchers.IO,
            LiveRoomRequestCoroutine(viewModel, null, 1) as suspend CoroutineScope.() -> Any?
        ) as LatestCoHostResult?
        if (latestCoHostResult != null) {
            Logger3.debug("req latest co hosts add all list: $latestCoHostResult")
            viewModel.coHostResult.value = latestCoHostResult
        }

        Logger3.debug("req latest co hosts result = $latestCoHostResult, co host list size = ${latestCoHostResult?.hosts?.size}")
    }

    /**
     * 加载礼物列表
     */
    suspend fun loadGifts() {
        // Same pattern as loadLatestCoHosts, with 2 as the last argument instead of 1.
        val productListResult = withContext(
            Dispatchers.IO,
            LiveRoomRequestCoroutine(viewModel, null, 2) as suspend CoroutineScope.() -> Any?
        ) as ProductListResult?
        Logger3.debug("request gift list size = ${productListResult?.gifts?.size}")

        // A result carrying an error is ignored entirely. Otherwise each list is assigned only
        // when present, so a missing giftsV2 or fanClubGifts keeps its previous value.
        if (productListResult != null && productListResult.error == null) {
            if (productListResult.giftsV2 != null) {
                viewModel.gifts.value = productListResult.giftsV2
            }

            if (productListResult.fanClubGifts != null) {
                viewModel.fanClubGifts.value = productListResult.fanClubGifts
            }
        }
    }
}
