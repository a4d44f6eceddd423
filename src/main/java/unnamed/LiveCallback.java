package unnamed;

import io.agora.rtm.ErrorInfo;

/**
 * Follow-ups of the live room view model. Kind 4: the RTM channel of the old room is released, so
 * the view model records it.
 */
public final class LiveCallback implements RtmCallback {
    public final Object target;
    public final int kind;

    public LiveCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (target instanceof LiveAudioViewModel) {
            LiveAudioViewModel viewModel = (LiveAudioViewModel) target;
            viewModel.rtmLeaveOk = true;
            viewModel.onRtcRtmLeft();
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("release RTM failed: " + errorInfo);
    }
}
