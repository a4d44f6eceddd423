/*
 * Shares the current white-noise mix. It keeps only the entries with a non-empty id and turns each
 * into an id and volume pair. It then requests a share link on Dispatchers.IO. pendingActions is
 * set true before the request and false after it, and the link is then emitted to stopRequests.
 */
package unnamed

import com.elrinix.app.podcast.model.ShareRelaxationParam
import com.elrinix.app.podcast.model.WhiteNoise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareMixCoroutine(
    private val models: List<WhiteNoise?>?,
    private val viewModel: WhiteNoiseViewModel
) {

    suspend fun share() {
        val param = models?.mapNotNull {
            if (it?.id.isNullOrEmpty()) {
                null
            } else {
                ShareRelaxationParam(it!!.id!!, it.volume)
            }
        }
        // With no usable entries, nothing is emitted and no request is made.
        if (!param.isNullOrEmpty()) {
            viewModel.pendingActions.tryEmit(true)
            val shareLink = try {
                withContext(Dispatchers.IO) {
                Logger3.d("req share link url param: $param")
                val shareUrl = viewModel.historyRepository.requestRelaxationShareLink(param)
                Logger3.d("req share link url result: $shareUrl")
                shareUrl
                }
            } finally {
                viewModel.pendingActions.tryEmit(false)
            }
            viewModel.stopRequests.tryEmit(shareLink)
        }
    }
}
