package unnamed;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the room background upload (kind 7): the loading goes away and the new
 * background shows; a failure is shown as a toast.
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
        activity.hideLoading();
        if (result == null || result.getError() != null) {
            AppUtils2.showToast(activity, 0, result != null ? result.getError() : activity.getString(R.string.unknown_error));
        } else {
            activity.mVM.updateBackground(result.getBackgroundImage());
            ImageLoader2.loadImage(activity, result.getBackgroundImage(), activity.mBinding.ivLiveBg);
            activity.mBinding.ivLiveBg.setVisibility(android.view.View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /** The upload failed before any answer: the loading goes away and the message shows. */
    public void onFailure(String message) {
        activity.hideLoading();
        AppUtils2.showToast(activity, 0, message != null ? message : activity.getString(R.string.unknown_error));
    }
}
