package unnamed;

import android.view.inputmethod.InputMethodManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Posted by FanClubCommentsFragment: kind 0 starts a refresh of the post's comments (from the first
 * page, towards the target comment the club was opened for); kind 1 focuses the comment input and
 * shows the keyboard.
 */
public final class CommentsRefreshRunnable implements Runnable {
    public final FanClubCommentsFragment fragment;
    public final int kind;

    public CommentsRefreshRunnable(FanClubCommentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((SwipeRefreshLayout) fragment.binding.getBannerHolder()).setRefreshing(true);
            String target = fragment.getFanClubViewModel().targetCommentId;
            fragment.getCommentsViewModel().loadComments(fragment.livePost.getId(), target == null ? "" : target, true);
            return;
        }
        EmojiEditText input = (EmojiEditText) fragment.binding.getJoinButton();
        input.requestFocus();
        KeyboardUtils.showKeyboard(fragment.getFragmentLazy().getValue(), input);
    }
}
