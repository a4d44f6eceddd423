package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrinix.app.podcast.model.ReceiveCommentV2

/**
 * The comment manager's requests (ManageCommentsActivity): a comment the server deleted
 * (DeleteCommentRoutine) and a failure's message.
 */
class CommentsViewModel : ViewModel() {
    @JvmField val deletedComment = MutableLiveData<ReceiveCommentV2>()
    @JvmField val errorMessage = MutableLiveData<String?>()
}
