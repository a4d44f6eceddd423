/*
 * Holds one row view of the live shows list and wires its two image views to LiveRoomClickListener
 * kinds 0 and 1. Both listeners share this holder to reach the binding and the LiveAudioActivity.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveShowViewHolder extends RecyclerView.ViewHolder {
    public final LiveAudioActivity activity;
    public final ViewBindingHolder binding;

    public LiveShowViewHolder(ViewBindingHolder viewBindingHolder, LiveAudioActivity activity) {
        // The binding's root must be a FrameLayout, or this cast throws.
        super((FrameLayout) viewBindingHolder.rootView);
        this.binding = viewBindingHolder;
        this.activity = activity;
        ((RoundedImageView) viewBindingHolder.tertiaryView).setOnClickListener(new LiveRoomClickListener(this, 0));
        ((ImageView) viewBindingHolder.secondaryView).setOnClickListener(new LiveRoomClickListener(this, 1));
    }
}
