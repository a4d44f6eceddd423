package unnamed

import com.elrinix.app.podcast.model.ReceiveCommentV2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one received comment (the comment manager's menu, episodeComments/{id}/delete): on success
 * the view model's deletedComment carries it, else the error goes to its errorMessage. Java launches
 * it through TaskUtils.launchCoroutineDefault; the continuation slot is unused.
 */
class DeleteCommentRoutine(
    private val kind: Int,
    continuation: Continuation<*>?,
    private val viewModel: CommentsViewModel,
    private val comment: ReceiveCommentV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = comment.id ?: return
        val result = withContext(Dispatchers.IO) {
            try {
                ApiClient.getService().deleteOneCommentSync(id, "").execute().body()
            } catch (e: Exception) {
                Logger4.error("delete comment error: %s", e)
                null
            }
        }
        if (result != null && result.error == null) {
            viewModel.deletedComment.value = comment
        } else {
            viewModel.errorMessage.value = result?.error ?: "Failed, please try again later"
        }
    }
}
