/*
 * Runnable posted for a CommentFragment, with its action picked by an integer kind. Kind 0 focuses
 * the comment input and opens the soft keyboard on it. Any other kind shows the refresh spinner
 * and reloads the comment list from offset 0.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.vanniktech.emoji.EmojiEditText;

public final class CommentScrollRunnable implements Runnable {
    public final int kind;
    public final CommentFragment fragment;

    public CommentScrollRunnable(CommentFragment commentFragment, int i) {
        this.kind = i;
        this.fragment = commentFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommentFragment commentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The field gets focus before showSoftInput runs, because the input method opens
                // only for the view that has focus.
                commentFragment.mBinding.commentInput.requestFocus();
                commentFragment.mBinding.commentInput.setFocusable(true);
                EmojiEditText commentInput = commentFragment.mBinding.commentInput;
                KeyboardUtils.showSoftInput((InputMethodManager) commentFragment.inputMethodManagerLazy.getValue(), commentInput);
                return;
            default:
                commentFragment.mBinding.refreshLayout.setRefreshing(true);
                commentFragment.loadPage(0);
                return;
        }
    }
}
