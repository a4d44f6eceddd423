package unnamed;

import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import kotlin.jvm.functions.Function1;

/**
 * The answer to the room background upload, the room's name for DispatchingApiCallback (kind 7):
 * the room keeps the new background, and CallbackDispatcher 20 hands it to DispatchingApiCallback 7,
 * which shows it (the loading goes once it is drawn); a failure ends the loading with a toast.
 */
public final class UploadCallback implements Function1 {
    public final LiveAudioActivity activity;
    public final int kind;

    public UploadCallback(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        LiveBackgroundBean result = (LiveBackgroundBean) value;
        if (result != null && result.getError() == null) {
            activity.mVM.updateBackground(result.getBackgroundImage());
        }
        return new CallbackDispatcher(new DispatchingApiCallback(activity, kind), 20).invoke(value);
    }

    /** The upload failed before any answer. */
    public void onFailure(String message) {
        new DispatchingApiCallback(activity, kind).onFailure(message);
    }
}
