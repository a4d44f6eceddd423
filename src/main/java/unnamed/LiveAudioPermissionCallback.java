/*
 * Permission callback for the live audio screen. Cancelling asks the view model to apply for the
 * microphone. Retrying or completing shows the call-in permission message in a snackbar on the
 * root layout. Each path needs its late-initialized field (mVM or mBinding) and stops with an
 * UninitializedPropertyAccessException if that field was never set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveAudioPermissionCallback implements ProgressCallback2 {
    public final LiveAudioActivity activity;

    public LiveAudioPermissionCallback(LiveAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        LiveAudioViewModel viewModel = this.activity.mVM;
        // Needs the activity's view model to be set before the callback fires.
        if (viewModel != null) {
            viewModel.applyForMic();
        } else {
            // Intrinsics throws here, so the throw null below never runs; it only ends the branch
            // for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }
    }

    @Override
    public void onRetry() {
        int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
        LiveAudioActivity act = this.activity;
        ActivityBinding binding = act.mBinding;
        if (binding != null) {
            ConstraintLayout root = binding.clRoot;

            // The snackbar is attached to the binding's root ConstraintLayout, so mBinding must be
            // set before this callback fires.
            String msg = act.getString(R.string.call_in_permission);
            msg.getClass();
            LiveUtil.showSnackbar(act, root, msg, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onComplete() {
        int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
        LiveAudioActivity act = this.activity;
        ActivityBinding binding = act.mBinding;
        // Same message and snackbar as onRetry, with the same need for mBinding.
        if (binding != null) {
            ConstraintLayout root = binding.clRoot;
            String msg = act.getString(R.string.call_in_permission);

            msg.getClass();
            LiveUtil.showSnackbar(act, root, msg, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
