/*
 * Holds the state of a fan-club comment screen in LiveData fields, sets and lists, and starts the
 * coroutines that load and post comments. loadComments and loadReplies take a paging offset from
 * the last page held in commentPage or replyPage and launch a FanClubCommentLoader2 for either the
 * post or the selected comment. sendComment launches a FanClubCommentPoster2. Each method returns
 * as soon as its coroutine has been handed to TaskUtils.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubCommentPage;

import java.util.ArrayList;

public final class FanClubCommentViewModel extends ViewModelBase {
    public boolean isLoading;
    public final CommentActions2 commentLoader = new CommentActions2();
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData sendResult = new MutableLiveData();
    public final MutableLiveData replyState = new MutableLiveData();
    public final MutableLiveData deleteState = new MutableLiveData();
    public final MutableLiveData commentPage = new MutableLiveData();
    public final ArrayList pendingComments = new ArrayList();
    public final ArrayMap commentsById = new ArrayMap();
    public final ArraySet expandedIds = new ArraySet();
    public final ArraySet likedIds = new ArraySet();
    public final ArraySet selectedIds = new ArraySet();
    /** The same sets under the names the comment sheets' helpers read: liked comment ids, the post's comment rights, the commenters' profiles. */
    public final ArraySet likedCommentIds = selectedIds;
    public final ArraySet commentRights = expandedIds;
    public final ArrayMap userProfiles = commentsById;
    public final MutableLiveData replyPage = new MutableLiveData();
    public final ArrayList replies = new ArrayList();
    public final ArrayMap repliesByParent = new ArrayMap();
    public FanClubComment selectedComment;
    /**
     * Starts as false rather than null, so its first value is already a definite boolean.
     */
    public final MutableLiveData isSending = new MutableLiveData<>(Boolean.FALSE);
    /** The liked comment ids were restored from the cache (FanClubCommentLoader). */
    public boolean likedIdsLoaded;

    public FanClubCommentViewModel() {
        new ArraySet();
    }

    /**
     * Bit 4 of defaultsMask discards the given parentId, so mask 4 posts a top-level comment even
     * if a parent id was passed. Other bits are ignored, replyId is always null and isReply is
     * false.
     */
    public static void sendCommentWithDefaults(FanClubCommentViewModel viewModel, String postId, String message, String parentId, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            parentId = null;
        }
        viewModel.sendComment(postId, message, parentId, null, false);
    }

    public final void loadComments(String postId, String sessionId, boolean refresh) {
        int offset = 0;
        // Pages hold 20 entries, so a last page at offset 40 makes the next request start at 60; a
        // refresh, or no page yet, starts at 0.
        if (!refresh) {
            LiveData liveData = this.commentPage;
            if (liveData.getValue() != null) {
                Object value = liveData.getValue();
                offset = ((FanClubCommentPage) value).getOffset() + 20;
            }
        }
        Logger4.d(StringConcat.concat("start to load comments: offset = ", offset, ", post id = ", postId));
        // The trailing 0 here, against 1 in loadReplies, is the only argument besides the id that
        // separates a comment load from a reply load.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new FanClubCommentLoader2(offset, this, postId, sessionId, 0), 3);
    }

    public final void loadReplies(String sessionId, boolean refresh) {
        int offset = 0;
        if (!refresh) {
            LiveData liveData = this.replyPage;
            if (liveData.getValue() != null) {
                Object value = liveData.getValue();
                offset = ((FanClubCommentPage) value).getOffset() + 20;
            }
        }
        // selectedComment must be set before this call, since its id is read without a null check;
        // replies are loaded for that comment, not for a post.
        String id = this.selectedComment.getId();
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new FanClubCommentLoader2(offset, this, id, sessionId, 1), 3);
    }

    public final void sendComment(String postId, String message, String parentId, String replyId, boolean isReply) {
        Logger4.d(StringFormatter2.concat(new StringBuilder("send one comment: msg = ").append(message).append(", postId = ").append(postId), ", parent id = ", parentId, ", reply id = ", replyId));
        // isReply and both ids go unchanged to FanClubCommentPoster2; only the log line is built
        // here.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new FanClubCommentPoster2(this, isReply, postId, message, parentId, replyId), 3);
    }
}
