/*
 * Loads one page of fan club post comments or replies on the IO dispatcher and merges it into the
 * shared FanClubCommentViewModel. Mode 0 fills the top-level list and mode 1, or any other value,
 * fills the reply list. An offset of 0 marks a first page that restarts the list, and any other
 * offset appends. Lists, id sets and profile maps are updated before the page is published to
 * commentPage or replyPage. Observers of those values can therefore read the lists already filled.
 */
package unnamed

import com.elrinix.app.podcast.model.FanClubCommentPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Arrays

class FanClubCommentLoader2(
    private val offset: Int,
    private val viewModel: FanClubCommentViewModel,
    private val postId: String,
    private val sessionId: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val result = withContext(
                    Dispatchers.IO,
                    FanClubCommentLoader(viewModel, postId, offset, sessionId, null) as suspend CoroutineScope.() -> Any?
                ) as FanClubCommentPage
                // Only a first page that loaded without error resets the list and the expanded
                // set. A failed refresh leaves the earlier contents in place, and rights from the
                // page replace the old expanded ids.
                if (offset == 0 && result.error == null) {
                    viewModel.pendingComments.clear()
                    viewModel.expandedIds.clear()
                    result.rights?.let {
                        viewModel.expandedIds.addAll(it)
                    }
                }
                // Comments are appended whatever the error field holds. An absent list and an
                // empty list are both skipped.
                if ((result.comments?.size ?: 0) > 0) {
                    viewModel.pendingComments.addAll(result.comments!!)
                }
                if (result.userProfileMap != null) {
                    // Profiles merge by key, so a profile seen on an earlier page is overwritten
                    // by the newer copy.
                    viewModel.commentsById.putAll(result.userProfileMap!!)
                }
                Logger3.d("load comments: offset = $offset, all comments = ${viewModel.pendingComments.size}")
                viewModel.commentPage.value = result
            }

            else -> {
                val result = withContext(
                    Dispatchers.IO,
                    FanClubCommentLoader(viewModel, offset, postId, sessionId, null) as suspend CoroutineScope.() -> Any?
                ) as FanClubCommentPage
                // A first reply page restarts the list with the selected comment at index 0. Its
                // profile is copied from commentsById under the same userId, so the head entry has
                // profile data before any reply arrives.
                if (offset == 0) {
                    viewModel.replies.clear()
                    viewModel.selectedComment?.let {
                        viewModel.replies.add(0, it)
                        viewModel.repliesByParent[it.userId] =
                            viewModel.commentsById[it.userId]
                    }
                }
                // Profiles and rights are merged before the error check below, so they are kept
                // even when the replies themselves are dropped.
                if ((result.userProfileMap?.size ?: 0) > 0) {
                    viewModel.repliesByParent.putAll(result.userProfileMap!!)
                }
                if ((result.rights?.size ?: 0) > 0) {
                    viewModel.likedIds.addAll(result.rights!!.asList())
                }
                Logger3.d("rights of sub comments: ${Arrays.toString(result.rights)}")
                // Unlike mode 0, replies are appended only when the page has no error.
                if (result.error == null) {
                    if ((result.comments?.size ?: 0) > 0) {
                        viewModel.replies.addAll(result.comments!!)
                    }
                }
                viewModel.replyPage.value = result
            }
        }

    }
}
