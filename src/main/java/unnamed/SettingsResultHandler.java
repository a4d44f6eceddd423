/*
 * Two callbacks for SocialMediaLinksDialogFragment, chosen by mode. Mode 0 shows or hides the
 * progress bar from a Boolean. Any other mode handles the save result: with no error it shows a
 * success toast, posts AccountDataChangedEvent and dismisses the dialog; with an error it shows
 * the error text.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SettingsResultHandler implements Function1 {
    public final int mode;
    public final SocialMediaLinksDialogFragment owner;

    public SettingsResultHandler(SocialMediaLinksDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        SocialMediaLinksDialogFragment socialMediaLinksDialogFragment = this.owner;
        switch (this.mode) {
            case 0:
                ImageProgressBinding binding = socialMediaLinksDialogFragment.binding;
                // The binding must be set before this runs; otherwise an
                // UninitializedPropertyAccessException naming mBinding is thrown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Only Boolean.TRUE shows the bar; false or null hides it.
                binding.progressBar.setVisibility(Intrinsics.areEqual((Boolean) object, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                return unit;
            default:
                CommonBean commonBean = (CommonBean) object;
                // A null bean is ignored: no toast is shown and the dialog stays open.
                if (commonBean != null) {
                    if (commonBean.getError() == null) {
                        // The toast and the event come before dismiss, while the fragment's
                        // activity is still used for the toast.
                        AppUtils2.toastResId(R.string.success, socialMediaLinksDialogFragment.getActivity());
                        EventBus.getDefault().post(new AccountDataChangedEvent());
                        socialMediaLinksDialogFragment.dismiss();
                    } else {
                        String error = commonBean.getError();
                        if (error != null) {
                            AppUtils2.showToast(socialMediaLinksDialogFragment.getActivity(), Toast.LENGTH_SHORT, error);
                        }
                    }
                }
                return unit;
        }
    }
}
