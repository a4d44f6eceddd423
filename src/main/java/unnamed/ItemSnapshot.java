/*
 * Records a RecyclerView item's size, stable id, layout bounds and the touch point relative to its
 * top-left corner. The second constructor carries a snapshot over to another holder for the same
 * item id. It keeps the bounds and re-anchors the touch offset to the new holder's size.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSnapshot {
    public final int offsetX;
    public final int offsetY;
    public final Rect bounds;
    public final long itemId;
    public final int width;
    public final int height;

    public ItemSnapshot(RecyclerView.ViewHolder selected, int touchOffsetX, int touchOffsetY) {
        this.width = selected.itemView.getWidth();
        this.height = selected.itemView.getHeight();
        this.itemId = selected.getItemId();
        int left = selected.itemView.getLeft();
        int top = selected.itemView.getTop();
        // Offsets are measured from the item's top-left corner. For example, a touch at x 130 on
        // an item whose left edge is 100 gives offsetX 30.
        this.offsetX = touchOffsetX - left;
        this.offsetY = touchOffsetY - top;
        this.bounds = new Rect();
        RecyclerUtils.fillLayoutBounds(selected.itemView, this.bounds);
        RecyclerUtils.checkHolder(selected);
    }

    public ItemSnapshot(ItemSnapshot reference, RecyclerView.ViewHolder target) {
        this.itemId = reference.itemId;
        this.width = target.itemView.getWidth();
        this.height = target.itemView.getHeight();
        this.bounds = new Rect(reference.bounds);
        RecyclerUtils.checkHolder(target);
        float refHalfW = reference.width * 0.5f;
        float refHalfH = reference.height * 0.5f;
        float tgtHalfW = this.width * 0.5f;
        float tgtHalfH = this.height * 0.5f;
        // This keeps the touch point's distance from the centre. For example, reference width 200,
        // offsetX 30 and target width 100 give x = 30 - 100 + 50 = -20.
        float x = (reference.offsetX - refHalfW) + tgtHalfW;
        float y = (reference.offsetY - refHalfH) + tgtHalfH;
        // With x = -20 and width 100, x falls outside [0, 100), so offsetX becomes 50.
        float f = this.width;
        // Fall back to the centre when the offset lies outside the target
        this.offsetX = (int) (x >= 0.0f && x < f ? x : tgtHalfW);
        float f2 = this.height;
        this.offsetY = (int) (y >= 0.0f && y < f2 ? y : tgtHalfH);
    }
}
