/*
 * Text watcher for a LiveAudioActivity that switches the image on
 * binding.inputtingBar.ivChooseImage after each edit: the send image while the text is non-empty,
 * and the choose-image image when it is empty. Only afterTextChanged does any work, and both of
 * its id branches run identical code, so the id does not change the outcome. The activity's
 * mBinding has to be assigned before text changes arrive, or the uninitialized-property exception
 * is raised.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class SendButtonTextWatcher implements TextWatcher
{
    public final LiveAudioActivity activity;
    
    /**
     * Selects a branch in each callback; any value other than 0 takes the default branch, which
     * behaves the same as case 0.
     */
    public final int id;
    
    public SendButtonTextWatcher(final LiveAudioActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }
    
    private final void onAfterIgnored(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    private final void onBeforeIgnored(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    private final void onChangedIgnored(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    private final void onOtherIgnored(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.id) {
            default: {
                // A null editable counts as length 0 and shows the choose-image image. Typing one
                // letter gives length 1 and the send image.
                final int length = editable != null ? editable.length() : 0;
                final ActivityBinding binding = this.activity.mBinding;
                if (length > 0) {
                    if (binding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.inputtingBar.ivChooseImage.setImageResource(R.mipmap.live_msg_send);
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.inputtingBar.ivChooseImage.setImageResource(R.mipmap.live_msg_choose_image);
                }
                break;
            }
            case 0: {
                final int length = editable != null ? editable.length() : 0;
                final ActivityBinding binding = this.activity.mBinding;
                if (length > 0) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.inputtingBar.ivChooseImage.setImageResource(R.mipmap.live_msg_send);
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.inputtingBar.ivChooseImage.setImageResource(R.mipmap.live_msg_choose_image);
                }
                break;
            }
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // The switch has no cases, so nothing happens for any id; onTextChanged below behaves the
        // same way.
        switch (this.id) {}
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        switch (this.id) {}
    }
}
