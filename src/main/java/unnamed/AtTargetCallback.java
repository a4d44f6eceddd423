package unnamed;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import kotlin.jvm.functions.Function0;

/** Whether the message being typed is addressed to someone (an @ target), so that name is coloured in the input. */
public final class AtTargetCallback implements Function0<Boolean> {
    public final LiveAudioActivity activity;
    public final int kind;

    public AtTargetCallback(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return activity.mVM.atTargetUserData.getValue() != null;
    }
}
