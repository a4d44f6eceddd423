package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;

/**
 * Reorders the playing queue: the dragged row's start and end positions are kept on the screen and
 * sent to the player with the move_item command when the drag ends.
 */
public final class PlayingListDragListener implements OnItemDragListener {
    public final PlayingListActivity activity;

    public PlayingListDragListener(PlayingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
        activity.setPendingPosition(position);
    }

    @Override
    public final void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
        activity.setLastPosition(position);
        Bundle bundle = new Bundle();
        bundle.putInt("from", activity.getPendingPosition());
        bundle.putInt("to", position);
        MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.audioplayer.move_item", bundle, null);
    }
}
