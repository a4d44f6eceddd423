package unnamed

import com.elrinix.app.podcast.model.ReceiveCommentV2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The comment manager's action on one received comment, launched from Java (ClickHandler2): kind 0
 * blocks its author, 1 deletes it (PostCommentCoroutine over CommentActionCoroutine); the answer goes
 * to the view model. The continuation slot is unused.
 */
class DeleteCommentRoutine(
    private val kind: Int,
    continuation: Continuation<*>?,
    private val viewModel: CommentsViewModel,
    private val comment: ReceiveCommentV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) PostCommentCoroutine(viewModel, comment).postBean() else PostCommentCoroutine(viewModel, comment).postResult()
    }
}
