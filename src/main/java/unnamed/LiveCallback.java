package unnamed;

import io.agora.rtm.ErrorInfo;

import java.util.ArrayList;

/**
 * Follow-ups of the live room view model. Kind 4: the RTM channel of the old room is released, so
 * the view model records it. Kind 3: the room's permission request answered; the ProgressCallback2
 * target hears onCancel when all were granted (go on), onComplete when one may not be asked again,
 * else onRetry.
 */
public final class LiveCallback implements RtmCallback, ItemsListener {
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

    @Override
    public void updateItems(ArrayList items, boolean all) {
        if (all) {
            ((ProgressCallback2) target).onCancel();
        }
    }

    @Override
    public void onItemsUpdated(ArrayList denied, boolean never) {
        if (never) {
            ((ProgressCallback2) target).onComplete();
        } else {
            ((ProgressCallback2) target).onRetry();
        }
    }
}
