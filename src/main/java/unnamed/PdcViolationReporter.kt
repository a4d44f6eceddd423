/*
 * Works as a coroutine body. It sets the view model's loading flag, sends one report request on
 * the IO dispatcher, and then, back on the caller's context, sets the answer and clears loading. A
 * thrown exception becomes a CommonBean holding its message, so successEvents gets a value either
 * way.
 */
package unnamed

import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends a violation report of a comment, an episode or a podcast (ReportViewModel.submitDetailedReport)
 * and posts the server's answer to successEvents.
 */
class PdcViolationReporter(
    val viewModel: ReportViewModel,
    private val optionId: String?,
    private val reason: String?,
    private val reportWhat: String?,
    private val podcastId: String?,
    private val episodeId: String?,
    private val commentId: String?,
    private val podcastIdTag: String?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        val result = withContext(Dispatchers.IO) {
            try {
                // Only the exact string "comment" picks the comment endpoint. Any other value,
                // null included, sends podcastId and episodeId to the podcast endpoint.
                if (reportWhat == "comment") {
                    // Null arguments go to the server as empty strings. For example, a null reason
                    // is sent as "".
                    ApiClient.restApiExt().reportCommentViolation(optionId ?: "", reason ?: "", commentId ?: "")
                } else {
                    ApiClient.restApiExt().reportPdcViolation(optionId ?: "", podcastId ?: "", episodeId ?: "", reason ?: "")
                }
            } catch (e: Exception) {
                CommonBean().apply { error = e.localizedMessage }
            }
        }
        viewModel.successEvents.value = result
        // Loading is cleared only after the answer is set, so a successEvents observer still sees
        // loading as true at that moment.
        viewModel.loadingState.value = false
    }
}
