/*
 * Drag listener for the playlist screen that highlights the dragged row, records its start and end
 * positions and saves the new order when the drag ends. Moves in between are only logged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

public final class PlaylistDragListener2 implements OnItemDragListener
{
    public int startPosition;
    public int endPosition;
    public final PlaylistListActivity activity;
    
    public PlaylistDragListener2(final PlaylistListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemDragEnd(final RecyclerView.ViewHolder viewHolder, final int endPosition) {
        this.endPosition = endPosition;
        ((BaseViewHolder)viewHolder).setBackgroundRes(R.id.root, R.drawable.list_clickable_bg);
        Logger3.debug("onItemDragEnd: start pos = %d, end pos = %d", this.startPosition, this.endPosition);
        final PlaylistListActivity activity = this.activity;
        // The order is saved once per drag, when it ends, not on every intermediate move.
        activity.savePlaylistOrder();
    }
    
    @Override
    public final void onItemDragMoving(final RecyclerView.ViewHolder viewHolder, final int n, final RecyclerView.ViewHolder viewHolder2, final int n2) {
        Logger3.debug("onItemDragMoving: %d -> %d", n, n2);
    }
    
    @Override
    public final void onItemDragStart(final RecyclerView.ViewHolder viewHolder, final int startPosition) {
        Logger3.debug("onItemDragStart: %d", startPosition);
        ((BaseViewHolder)viewHolder).setBackgroundRes(R.id.root, R.drawable.item_bg_dragging_activie_state);
        this.startPosition = startPosition;
    }
}
