/*
 * Handles the buttons of a live-room exit dialog and picks the action from the kind given at
 * construction. Kind 0 only dismisses the dialog, and kind 2 dismisses it and finishes the
 * activity. Kind 1 updates the view model's call-in state, dismisses the dialog, and finishes the
 * activity only if the room is not connected. Any other kind does the same as kind 1 after first
 * starting a repository task for the profile on the current live task.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveRoomExitClickListener implements View.OnClickListener {

    public final int kind;
    public final LiveRoomHolder target;

    public LiveRoomExitClickListener(LiveRoomHolder _this, int kind) {
        this.kind = kind;
        this.target = _this;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> this.target.dismissDialog();
            case 1 -> {
                LiveAudioViewModel viewModel = this.target.viewModel;
                if (viewModel != null) {
                    LiveAudioViewModel.updateCallInState(viewModel);
                }

                this.target.dismissDialog();
                // With no view model the dialog closes but the activity stays open, because this
                // check needs a view model.
                if (viewModel != null && !viewModel.isRoomConnected()) {
                    this.target.activity.finish();
                }
            }

            case 2 -> {
                this.target.dismissDialog();
                this.target.activity.finish();
            }

            default -> {
                LiveAudioViewModel viewModel = this.target.viewModel;
                LiveAudioActivity liveActivity = this.target.activity;
                // The profile's id and id tag are read separately from the live task's current
                // value, and a null anywhere on the way leaves them at 0 and null.
                int userId = 0;
                LiveData tempLiveDat;
                UserProfile userProfile;
                if (viewModel != null && (tempLiveDat = viewModel.liveTaskData) != null) {
                    LiveTask tempTask = (LiveTask) tempLiveDat.getValue();
                    if (tempTask != null && (userProfile = tempTask.getUserProfile()) != null) {
                        userId = userProfile.getId();
                    }
                }

                String userName = null;
                if (viewModel != null && (tempLiveDat = viewModel.liveTaskData) != null) {
                    LiveTask tempTask = (LiveTask) tempLiveDat.getValue();
                    if (tempTask != null && (userProfile = tempTask.getUserProfile()) != null) {
                        userName = userProfile.getId_tag();
                    }
                }

                // The repository task is launched only when both values are usable, for example id
                // 42 with a non-empty tag. An id of 0 or an empty tag skips the task, and the
                // dialog still closes.
                if (userId > 0 && !TextUtils.isEmpty(userName)) {
                    Application tempApplication = liveActivity.getApplication();
                    // The application must be an App here, or the cast throws ClassCastException.
                    LiveAudioRepository tempRepository = (LiveAudioRepository) ((App) tempApplication).liveAudioRepository.getValue();
                    TaskUtils.launch(tempRepository.scope, null, null, new MultiActionSuspendLambda(userId, userName, tempRepository, null), 3);
                }

                if (viewModel != null) {
                    LiveAudioViewModel.updateCallInState(viewModel);
                }

                this.target.dismissDialog();
                if (viewModel != null && !viewModel.isRoomConnected()) {
                    liveActivity.finish();
                }
            }
        }

    }
}
