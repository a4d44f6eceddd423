/*
 * Binds one fan club join message in the live audio chat list. A tap on the sender's avatar goes
 * through ClickRouter with kind 18, the adapter and this holder. The join button asks the
 * adapter's activity to show the fan club dialog.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveRoomItemHolder extends RecyclerView.ViewHolder {
    public final FanClubJoinMessageBinding binding;
    /**
     * The join button does not use this field; it reads the adapter's activity instead.
     */
    public final AppCompatActivity activity;
    public final LiveAudioMessageAdapter owner;

    public LiveRoomItemHolder(LiveAudioMessageAdapter owner, FanClubJoinMessageBinding binding, LiveAudioActivity activity) {
        // The binding's root is loosely typed, so it is cast to the ConstraintLayout the row is
        // built on.
        super((ConstraintLayout) binding.rootView);
        this.owner = owner;
        this.binding = binding;
        this.activity = activity;
        RoundedImageView roundedImageView = (RoundedImageView) binding.ivOthersHeader;
        roundedImageView.setOnClickListener(new ClickRouter(18, owner, this));
        // The row's join button opens the host's fan club sheet; an adapter with no activity ignores it.
        ((TextView) binding.btnJoinFanClub).setOnClickListener(v -> {
            if (owner.activity != null) {
                owner.activity.showFanClubDialog();
            }
        });
    }
}
