/*
 * Handles three switches in the live audio screen, chosen by variant. Variant 0 writes the checked
 * state into the view model's loadingData and shows the sound check hint. Variant 1 sets the
 * recording state. Any other value updates whether the live task is unlisted. Each branch acts
 * only when the switch is pressed, and each needs the activity's view model to be initialized.
 * Toasts use the context held in contextProvider.primary.
 */
package unnamed;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final AddMusicDialogHolder host;
    public final VariantHolder contextProvider;

    public SwitchCheckedListener(AddMusicDialogHolder host, VariantHolder contextProvider, int variant) {
        this.variant = variant;
        this.host = host;
        this.contextProvider = contextProvider;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        int variant = this.variant;
        VariantHolder contextProvider = this.contextProvider;
        AddMusicDialogHolder host = this.host;
        switch (variant) {
            case 0:
                // isPressed filters out changes made through setChecked from code, so only user
                // taps trigger the action.
                if (cb.isPressed()) {
                    LiveAudioViewModel viewModel = host.activity.mVM;
                    // An uninitialized mVM throws Kotlin's uninitialized-property exception rather
                    // than skipping the action.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveRoomManager manager = viewModel.getRoomManager();
                    // loadingData is updated only when a room manager exists, but the hint toast
                    // below is shown whenever the switch turns on.
                    if (manager != null) {
                        viewModel.loadingData.setValue(isChecked);
                    }
                    if (isChecked) {
                        Context context = (Context) contextProvider.primary;
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.sound_check_hint));
                    }
                }
                return;
            case 1:
                if (cb.isPressed()) {
                    LiveAudioViewModel viewModel = host.activity.mVM;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    viewModel.setRecordingState(isChecked);
                    Context context = (Context) contextProvider.primary;
                    // Recording shows a toast in both directions, unlike the other two switches,
                    // which show one only when turned on.
                    if (isChecked) {
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.live_recording_on));
                    } else {
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.live_recording_off));
                    }
                }
                return;
            default:
                if (cb.isPressed()) {
                    Logger2 logger = Logger4.instance;
                    logger.tag("LiveAudioActivity");
                    logger.log("listed or unlisted clicked");
                    LiveAudioViewModel viewModel = host.activity.mVM;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    logger.tag("LiveRoomViewModel");
                    // The task id in the log is null when there is no liveTaskData or it holds no
                    // value.
                    LiveTask liveTask = viewModel.liveTaskData != null ? (LiveTask) viewModel.liveTaskData.getValue() : null;
                    logger.log("unlisted live : " + isChecked + ", live task id = " + (liveTask != null ? liveTask.getLiveTaskId() : null));
                    // The update runs as a coroutine in the view model's scope, so it is cancelled
                    // with the view model. The toast below appears without waiting for it.
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            (scope, continuation) -> PlaylistLoadCoroutineKt.updateLivePrivate(viewModel, isChecked, continuation), 3);
                    if (isChecked) {
                        Context context = (Context) contextProvider.primary;
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.unlisted_check_hint));
                    }
                }
                return;
        }
    }
}
