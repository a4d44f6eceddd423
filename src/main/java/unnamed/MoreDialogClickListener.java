/*
 * Turns a tap on one row of the profile sheet into its action, reading the host activity, the live
 * view model and the shown user from the sheet binding's untyped slots. Admin and block changes
 * pick their direction from the user's current state and run as coroutines in the view model's
 * scope, while reporting starts the report screen with the user's id and id tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The rows of the live profile "more" sheet (built by ProfileMenuClickListener): row 0 makes the
 * user an admin or removes the admin, 1 blocks or unblocks, 2 reports the user, 3 cancels. Every
 * row closes the sheet.
 */
public final class MoreDialogClickListener implements View.OnClickListener {
    private final AddBookmarkBinding sheet;
    private final int row;

    public MoreDialogClickListener(AddBookmarkBinding sheet, int row) {
        this.sheet = sheet;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // These casts expect the sheet to hold the activity, the view model and the user in these
        // slots; a slot filled with another type throws ClassCastException on the tap.
        FragmentActivity activity = (FragmentActivity) sheet.rootView;
        LiveAudioViewModel viewModel = (LiveAudioViewModel) sheet.secondary;
        UserProfile profile = (UserProfile) sheet.holder;
        String userId = profile != null ? String.valueOf(profile.getId()) : null;
        switch (row) {
            case 0:
                if (viewModel != null && profile != null) {
                    // The completion callback drops its Boolean, so neither success nor failure of
                    // the admin change is shown from here.
                    Function1<Boolean, Unit> done = ok -> Unit.INSTANCE;
                    // Kind 8 sets the admin, kind 9 unsets it.
                    CoroutineTask2 task = new CoroutineTask2(new Ref.ObjectRef(), viewModel, profile, done,
                            viewModel.isAdminUser(userId) ? 9 : 8);
                    TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, (Function2) task, 3);
                }
                break;
            case 1:
                if (viewModel != null && profile != null) {
                    // Action 0 blocks, any other unblocks.
                    BlockUserTask task = new BlockUserTask(viewModel.isBlockedUser(userId) ? 1 : 0, viewModel, profile);
                    TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null,
                            (scope, continuation) -> task.run(continuation), 3);
                }
                break;
            case 2:
                if (activity != null && profile != null) {
                    Intent intent = new Intent(activity, ReportViolationActivity.class);
                    intent.putExtra("report_what", "user_profile");
                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_id_tag", profile.getId_tag());
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
        // Runs after the switch even when a missing view model, activity or profile skipped the
        // row's action, so a tap with missing data still closes the sheet.
        sheet.dismissDialog();
    }
}
