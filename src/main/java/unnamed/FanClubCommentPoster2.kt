/*
 * A suspend function object that posts a fan-club comment: it sets viewModel.isSending, runs
 * PodcastLoadCoroutine on Dispatchers.IO with the post id, text, parent id and reply id, clears
 * the flag and publishes the FanClubPostCommentCreateRes result.
 */
package unnamed

import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FanClubCommentPoster2(
    private val viewModel: FanClubCommentViewModel,
    private val isReply: Boolean,
    private val postId: String,
    private val commentText: String,
    private val parentId: String?,
    private val replyId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSending.value = true
        val result = withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(viewModel, postId, commentText, parentId, replyId, null, 3) as suspend CoroutineScope.() -> Any?
        ) as FanClubPostCommentCreateRes?
        viewModel.isSending.value = false
        // A reply stores the result in errorMessage, a top-level comment stores it in
        // loadingState.
        if (isReply) {
            viewModel.errorMessage.value = result
        } else {
            viewModel.loadingState.value = result
        }
    }
}
