/*
 * Runs CommentActionCoroutine on the IO dispatcher and stores its result in the view model's
 * LiveData. Kind 0 yields a CommonBean and kind 1 a FanClubPostCommentCreateRes.
 */
package unnamed

import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes
import com.elrinix.app.podcast.model.ReceiveCommentV2
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostCommentCoroutine(private val viewModel: CommentsViewModel, private val comment: ReceiveCommentV2) {

    suspend fun postBean() {
        // The assignment happens after withContext returns, on the caller's context. A result of
        // any other type throws ClassCastException.
        viewModel.beanLiveData.value =
            withContext(Dispatchers.IO) { CommentActionCoroutine(0, null, viewModel, comment).invoke(null, null) as CommonBean }
    }

    suspend fun postResult() {
        viewModel.resultLiveData.value =
            withContext(Dispatchers.IO) { CommentActionCoroutine(1, null, viewModel, comment).invoke(null, null) as FanClubPostCommentCreateRes }
    }

}
