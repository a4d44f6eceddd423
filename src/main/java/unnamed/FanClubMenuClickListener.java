/*
 * Dispatches clicks for two comment action menus and an HTTP auth dialog, using caseIndex to
 * choose how the untyped fields menuBinding, presenter and comment are cast. Cases 0 and 1 share
 * the same logic. Each compares the clicked view with every item of the AudioEditBinding through
 * Intrinsics.areEqual, performs that item's action and then dismisses the sheet. Delete and block
 * launch a CommentModerationTask on the comments view model's scope.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.FanClubComment;

/**
 * Modes 0 and 1 handle the items of a comment menu; any other mode submits HTTP auth credentials.
 */
public final class FanClubMenuClickListener implements View.OnClickListener {

    public final Object menuBinding;

    public final Object presenter;

    public final AppCompatDialog dialog;

    public final int caseIndex;

    public final Object comment;

    /**
     * For the auth dialog, menuBinding is the user-name EditText, presenter is the password
     * EditText and comment is the HttpAuthHandler.
     */
    public FanClubMenuClickListener(Object menuBinding, Object presenter, Object comment, AppCompatDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.menuBinding = menuBinding;
        this.presenter = presenter;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.caseIndex) {

            // Used for FanClubCommentsFragment; the casts throw ClassCastException if the fields
            // hold the types of another mode.
            case 0:
                AudioEditBinding binding = ((AudioEditBinding) this.menuBinding);
                FanClubCommentsFragment fanClubCommentsFragment = ((FanClubCommentsFragment) this.presenter);
                FanClubComment comment = ((FanClubComment) this.comment);
                AppCompatDialog bottomSheetDialog = ((MenuSheetDialog) this.dialog);
                // Every matching branch dismisses the sheet after it acts, while a view that
                // matches no item leaves the sheet open.
                if (Intrinsics.areEqual(view, binding.replyItem)) {
                    fanClubCommentsFragment.toggleReplyTarget(comment);
                    bottomSheetDialog.dismiss();
                } else if (Intrinsics.areEqual(view, binding.deleteItem)) {
                    FanClubCommentViewModel viewModel = fanClubCommentsFragment.getCommentsViewModel();
                    // Delete and block differ only in the last CommentModerationTask argument: 1
                    // for delete and 0 for block.
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CommentModerationTask(viewModel, comment, null, 1), 3);
                    bottomSheetDialog.dismiss();
                } else if (Intrinsics.areEqual(view, binding.blockItem)) {
                    FanClubCommentViewModel viewModel = fanClubCommentsFragment.getCommentsViewModel();
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CommentModerationTask(viewModel, comment, null, 0), 3);
                    bottomSheetDialog.dismiss();
                } else if (Intrinsics.areEqual(view, binding.pickItem)) {
                    fanClubCommentsFragment.getCommentsViewModel();
                    bottomSheetDialog.dismiss();
                } else if (Intrinsics.areEqual(view, binding.cancelItem)) {
                    bottomSheetDialog.dismiss();
                }
                break;

            // Same branch order and actions as case 0, applied to a FanClubSubCommentsDialog;
            // FanClubListListener creates its listener with caseIndex 1.
            case 1:
                AudioEditBinding fanBinding = ((AudioEditBinding) this.menuBinding);
                FanClubSubCommentsDialog subCommentsDialog = ((FanClubSubCommentsDialog) this.presenter);
                FanClubComment fanClubComment = ((FanClubComment) this.comment);
                AppCompatDialog fanBottomSheet = ((MenuSheetDialog) this.dialog);
                if (Intrinsics.areEqual(view, fanBinding.replyItem)) {
                    subCommentsDialog.toggleReplyTarget(fanClubComment);
                    fanBottomSheet.dismiss();
                } else if (Intrinsics.areEqual(view, fanBinding.deleteItem)) {
                    FanClubCommentViewModel viewModel = subCommentsDialog.getCommentsViewModel();
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CommentModerationTask(viewModel, fanClubComment, null, 1), 3);
                    fanBottomSheet.dismiss();
                } else if (Intrinsics.areEqual(view, fanBinding.blockItem)) {
                    FanClubCommentViewModel viewModel = subCommentsDialog.getCommentsViewModel();
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CommentModerationTask(viewModel, fanClubComment, null, 0), 3);
                    fanBottomSheet.dismiss();
                } else if (Intrinsics.areEqual(view, fanBinding.pickItem)) {
                    subCommentsDialog.getCommentsViewModel();
                    fanBottomSheet.dismiss();
                } else if (Intrinsics.areEqual(view, fanBinding.cancelItem)) {
                    fanBottomSheet.dismiss();
                }
                break;

            // Any caseIndex other than 0 or 1 lands here, so the fields must then hold two
            // EditTexts and an HttpAuthHandler.
            default:
                EditText userNameEdit = ((EditText) this.menuBinding);
                EditText httpAuthPasswordEdit = ((EditText) this.presenter);
                HttpAuthHandler httpAuthHandler = ((HttpAuthHandler) this.comment);

                String userName = userNameEdit.getText().toString();
                String password = httpAuthPasswordEdit.getText().toString();
                // The credentials are handed to proceed before the dialog closes, and only the
                // user name is logged.
                httpAuthHandler.proceed(userName, password);
                Logger4.d("username = %s", userName);
                dialog.dismiss();
                break;
        }
    }
}
