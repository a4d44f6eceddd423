package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes
import com.elrinix.app.podcast.model.json.CommonBean

/**
 * The comment manager's requests (ManageCommentsActivity, through DeleteCommentRoutine and
 * PostCommentCoroutine): a block's answer and a delete's answer (with the deleted comment's id).
 */
class CommentsViewModel : ViewModel() {
    @JvmField val beanLiveData = MutableLiveData<CommonBean?>()
    @JvmField val resultLiveData = MutableLiveData<FanClubPostCommentCreateRes?>()
}
