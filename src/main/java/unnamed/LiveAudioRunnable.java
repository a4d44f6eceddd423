/*
 * Runnable whose kind picks one UI action on a LiveAudioActivity: 0 shows the message input, 1
 * hides the mic-off tips text, and any other value hides the message input.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveAudioRunnable implements Runnable {
    public final int kind;
    public final LiveAudioActivity activity;

    public LiveAudioRunnable(LiveAudioActivity liveAudioActivity, int i) {
        this.kind = i;
        this.activity = liveAudioActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LiveAudioActivity liveAudioActivity = this.activity;
        switch (i) {
            case 0:
                int showIndex = LiveAudioActivity.DEFAULT_VALUE;
                liveAudioActivity.setMessageInputVisible(true);
                return;
            case 1:
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    // The binding must be initialized, otherwise the else branch
                    // throws.
                    liveAudioBinding.tvTurnOffMicTipsText.setVisibility(View.GONE);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            // Every kind other than 0 and 1, negative values included, lands here and hides the
            // input.
            default:
                int hideIndex = LiveAudioActivity.DEFAULT_VALUE;
                liveAudioActivity.setMessageInputVisible(false);
                return;
        }
    }
}
