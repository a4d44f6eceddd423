package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The fan club comment input's focus: the keyboard follows it (shown when the input gains focus,
 * hidden when it loses it).
 */
public final class CommentFocusListener implements View.OnFocusChangeListener {
    public final FanClubCommentsFragment fragment;
    public final int kind;

    public CommentFocusListener(FanClubCommentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager manager = fragment.getFragmentLazy().getValue();
        if (hasFocus) {
            KeyboardUtils.showKeyboard(manager, view);
        } else {
            KeyboardUtils.hideKeyboard(view.getWindowToken(), manager);
        }
    }
}
