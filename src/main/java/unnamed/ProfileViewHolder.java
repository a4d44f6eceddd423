/*
 * Binds one row layout to a view holder. Avatar clicks go to a ClickRouter with code 20, the
 * activity and this holder, and title clicks go to an ActivityClickAction with code 0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final LiveAudioMessageAdapter clickHandler;
    public final RowBinding rowBinding;

    public ProfileViewHolder(LiveAudioMessageAdapter adapter, RowBinding binding, LiveAudioActivity activity) {
        super(binding.rootLayout);
        this.clickHandler = adapter;
        this.rowBinding = binding;
        binding.avatarImage.setOnClickListener(new ClickRouter(20, activity, this));
        binding.titleView.setOnClickListener(new ActivityClickAction(activity, 0));
    }
}
