package unnamed

import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FanClubCommentPoster2(
    private val viewModel: FanClubCommentViewModel,
    private val isReply: Boolean,
    private val fanClubId: String,
    private val postId: String,
    private val commentText: String,
    private val replyTo: String,
) {
    /**
     * sendingState is true only while the request runs; a null result is still stored.
     */
    suspend fun post() {
        viewModel.sendingState().value = true
        // The request runs on the IO dispatcher, and the state updates happen on the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            FanClubRequestCoroutine(viewModel, fanClubId, postId, commentText, replyTo, null, 3).invoke(this)
        } as FanClubPostCommentCreateRes?
        viewModel.sendingState().value = false
        // Replies store the result in errorMessage; top-level comments store it in loadingState.
        if (isReply) {
            viewModel.errorMessage.value = result
        } else {
            viewModel.loadingState.value = result
        }
    }
}
