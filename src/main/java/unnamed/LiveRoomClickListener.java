package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Kind 0 opens the profile of the message sender. Other kinds press the audience bar's action
 * button. Both do nothing without an activity.
 */
public final class LiveRoomClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveShowViewHolder holder;

    public LiveRoomClickListener(LiveShowViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The callback is cast to LiveAudioActivity; any other implementation throws
                // ClassCastException.
                LiveAudioCallback activity = holder.activity;
                if (activity != null) {
                    // The position is RecyclerView.NO_POSITION when the item is no longer bound.
                    LiveShowViewHolder holder = this.holder;
                    ((LiveAudioActivity) activity).openMessageSenderProfile(holder.getBindingAdapterPosition());
                }
                break;
            default:
                LiveAudioCallback activity2 = holder.activity;
                if (activity2 != null) {
                    LiveAudioActivity liveAudioActivity = (LiveAudioActivity) activity2;
                    LiveAudioBinding binding = liveAudioActivity.binding;
                    String throwUninitializedProperty = "mBinding";
                    // A binding that is still unset throws through the helper, so "throw null" is
                    // never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(throwUninitializedProperty);
                        throw null;
                    } else {
                        binding.audienceBar.actionButton.performClick();
                    }
                }
                break;
        }
    }
}
