package unnamed

import com.elrinix.app.podcast.model.FanClubComment
import com.elrinix.app.podcast.model.json.CommonBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes (kind 1) or blocks (kind 0) a fan club comment. A deleted comment's id goes to
 * deleteState, which removes its row; any other answer goes to replyState, which shows success or
 * the error once, and is then reset to null.
 */
class CommentModerationTask(
    private val viewModel: FanClubCommentViewModel,
    private val comment: FanClubComment,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: CommonBean? = withContext(Dispatchers.IO) {
            try {
                if (kind == 1) ApiClient.api.reqFanClubCommentDelete(comment.id, "").execute().body()
                else ApiClient.api.reqFanClubCommentBlock(comment.id, "").execute().body()
            } catch (e: Exception) {
                Logger4.error("error: $e")
                CommonBean(e.localizedMessage)
            }
        }
        Logger4.debug("comment moderation (kind $kind) result = $result")
        if (kind == 1 && CommonBean.isOk(result)) {
            viewModel.deleteState.value = comment.id
        } else {
            viewModel.replyState.value = result
            viewModel.replyState.value = null
        }
    }
}
