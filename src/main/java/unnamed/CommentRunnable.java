package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Posted steps of the comment screen, by kind: 0 starts the first load with the refresh spinner
 * shown; 1 (after "reply" in the item menu) focuses the comment box and opens the keyboard; 2 does
 * the same once for a screen opened with "show_keyboard".
 */
public final class CommentRunnable implements Runnable {
    public final PodcastCommentActivity activity;
    public final int kind;

    public CommentRunnable(PodcastCommentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.binding.srl.setRefreshing(true);
            activity.loadComments(0);
            return;
        }
        if (kind == 2) {
            activity.showKeyboard = false;
        }
        EmojiEditText editText = activity.binding.etComments;
        editText.requestFocus();
        if (activity.inputMethodManager != null) {
            activity.inputMethodManager.showSoftInput(editText, 0);
        }
    }
}
