/*
 * Reacts to item drags in a list and marks the row being dragged. Drag start sets the dragging
 * drawable as the background of the row's cl_following_item view. Drag end sets resource 0, which
 * clears that background. Moving only logs the two positions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrinix.app.podcast.R;

public final class DragStateListener implements OnItemDragListener {
    @Override // com.chad.library.adapter.base.listener.OnItemDragListener
    public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
        AppLog.debug("on item drag end: position = " + i);
        // getClass() throws NullPointerException on a null holder, and the cast below requires a
        // BaseViewHolder.
        viewHolder.getClass();
        ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.cl_following_item, 0);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemDragListener
    public final void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int fromPosition, RecyclerView.ViewHolder targetHolder, int toPosition) {
        AppLog.debug("on item drag moving: from = " + fromPosition + ", to = " + toPosition);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemDragListener
    public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
        AppLog.debug("on item drag start: position = " + i);
        // As at drag end, this is a null check before the cast to BaseViewHolder.
        viewHolder.getClass();
        ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.cl_following_item, R.drawable.item_bg_dragging_activie_state);
    }
}
