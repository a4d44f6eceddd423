package unnamed;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * The answer to the record permission check of the mic button for one who is on the mic: with the
 * permission the microphone switches on or off; without it a snackbar says the mic needs it.
 */
public final class LiveAudioAction implements ProgressCallback2 {
    public final LiveAudioActivity activity;
    public final int kind;

    public LiveAudioAction(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        LiveAudioViewModel viewModel = activity.mVM;
        viewModel.setMuted(viewModel.isMyMicEnabled());
    }

    @Override
    public void onComplete() {
        LiveUtil.showSnackbar(activity, activity.mBinding.clRoot, activity.getString(R.string.call_in_permission), false);
    }

    @Override
    public void onRetry() {
        onComplete();
    }
}
