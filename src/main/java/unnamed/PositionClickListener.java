package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Opens the profile of the sender of a message row: either the position given at bind time, or
 * the holder's current position. An adapter without an activity ignores the click.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final LiveAudioMessageAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public PositionClickListener(LiveAudioMessageAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = null;
    }

    public PositionClickListener(LiveAudioMessageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = RecyclerView.NO_POSITION;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LiveAudioActivity activity = adapter.activity;
        if (activity != null) {
            activity.openMessageSenderProfile(holder != null ? holder.getBindingAdapterPosition() : position);
        }
    }
}
