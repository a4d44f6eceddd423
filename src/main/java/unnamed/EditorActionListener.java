/*
 * Editor-action listener shared by six screens: kind selects a branch, which casts target to that
 * screen's type and reacts to a single IME action. Returning true consumes the action; false lets
 * the editor apply its default behaviour. Kinds 0 and 3 click a button on Done, kinds 1, 2 and 4
 * act on Send, and kind 5 and any other kind act on Search.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Each branch's cast throws ClassCastException if target does not match the kind it was
        // created with.
        switch (this.kind) {
            case 0:
                int initialStatus = AudioMakerActivity.INITIAL_STATUS;
                // Any other action is left to the default
                // handling.
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                ((Button)this.target).performClick();
                return true;
            case 1:
                CommentSubFragment commentFragment = (CommentSubFragment)this.target;
                if (i != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                commentFragment.submitComment();
                return true;
            case 2:
                LiveAudioActivity liveActivity = (LiveAudioActivity)this.target;
                if (i == EditorInfo.IME_ACTION_SEND) {
                    LiveAudioActivity.sendMessageOrHideKeyboard(liveActivity);
                    return true;
                }
                int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                return false;
            case 3:
                DraftTitlePopupBinding draftDialog = (DraftTitlePopupBinding)this.target;
                String draftsMode = MyDraftsActivity.MODE_DEFAULT;
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                // Done on the draft title field takes the same path as tapping the save button.
                draftDialog.saveButton.performClick();
                return true;
            case 4:
                PodcastCommentActivity commentActivity = (PodcastCommentActivity)this.target;
                int defaultFlag = PodcastCommentActivity.DEFAULT_FLAG;
                if (i != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                commentActivity.sendComment();
                return true;
            case 5:
                SearchEpisodeFragment inputFragment = (SearchEpisodeFragment)this.target;
                Runnable runnable = inputFragment.focusRunnable;
                Handler handler = inputFragment.handler;
                ActivityMyDraftsBinding searchBinding = inputFragment.binding;
                // Fails fast with Kotlin's uninitialized-property exception if the view binding
                // has not been set.
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With an empty query, every action is consumed and nothing happens. With text,
                // only Search is handled and other actions fall back to the default.
                if (!TextUtils.isEmpty(((EditText)searchBinding.placeholderView).getText().toString())) {
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; in landscape
                        // hideKeyboard runs here as well as after the post below.
                        if (inputFragment.getActivity() != null && inputFragment.requireContext().getResources().getConfiguration().orientation == 2) {
                            inputFragment.hideKeyboard();
                        }
                        // Removing the runnable first keeps a single pending run, so repeated
                        // Search presses within 10 ms schedule it only once.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 10L);
                        inputFragment.hideKeyboard();
                    } else {
                        return false;
                    }
                }
                return true;
            default:
                // Any kind outside 0 to 5 lands here; binding is read directly, without the null
                // check used in kind 5.
                SearchFragment fragment = (SearchFragment)this.target;
                if (!TextUtils.isEmpty(fragment.binding.secondaryView.getText().toString())) {
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        Context context = fragment.getActivity();
                        // The soft input is hidden only in landscape, through the input method
                        // service and the query field's window token.
                        if (context != null && fragment.requireContext().getResources().getConfiguration().orientation == 2) {
                            Object systemService = context.getSystemService("input_method");
                            InputMethodHelper.hideSoftInput(fragment.binding.secondaryView.getWindowToken(), ((InputMethodManager)systemService));
                        }
                        // Pending callbacks are cancelled before the hint runnable is posted 10 ms
                        // later, and the loading state is set back to false.
                        fragment.cancelPendingCallbacks();
                        fragment.handler.postDelayed(fragment.hintRunnable, 10L);
                        fragment.getViewModel().getLoadingState().postValue(false);
                    } else {
                        return false;
                    }
                }
                return true;
        }
    }
}
