/*
 * Adds spacing below each RecyclerView item, or above it in a reversed linear layout, and draws a
 * divider in that space, treating a grid row as one item. getLastRowItemCount finds the last row,
 * so both getItemOffsets and onDraw leave it bare unless drawLastItem is set. Both steps turn
 * positions into row indices and ask the DividerDecoration subclass for the spacing height, so the
 * object must be that subclass. onDraw then builds the divider rectangle from the child's edges,
 * margins and translation and paints it with a drawable or a Paint line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    /**
     * Compared with 1 to pick the band shape, and mapped through IntEnums.ordinal to choose
     * between drawable and line drawing.
     */
    public int orientation;
    public FanClubHelper helper;
    /**
     * holder.delegate supplies the Drawable in drawable mode; style gives the line colour and
     * countSource the stroke width in line mode.
     */
    public MultiRoleHandler holder;
    public DividerStyle style;
    public HasCount countSource;
    /**
     * When false, items in the last row get neither spacing nor a divider.
     */
    public boolean drawLastItem;

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    // Number of items in the last row of a grid; 1 for any other layout.
    public static int getLastRowItemCount(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanCount = layoutManager.getSpanCount();
            int itemCount = recyclerView.getAdapter().getItemCount();
            // Walks back from the last item to the nearest one starting a row, e.g. 8 single-span
            // items in 3 columns: item 7 has span index 1 and item 6 has 0, giving 2; an empty
            // adapter skips the loop and returns 1.
            for (int index = itemCount - 1; index >= 0; index--) {
                if (spanSizeLookup.getSpanIndex(index, spanCount) == 0) {
                    return itemCount - index;
                }
            }
        }
        return 1;
    }

    @Override
    public final void getItemOffsets(Rect itemOffsets, View view, RecyclerView parent, RecyclerView.State state) {
        int spacingHeight;
        int itemAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int lastRowItemCount = getLastRowItemCount(parent);
        // Rows before the last one, or every row with drawLastItem, get spacing; with 8 items in 3
        // columns the last row holds 2, so positions 0 to 5 qualify.
        if (drawLastItem || itemAdapterPosition < itemCount - lastRowItemCount) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                // In a grid the position becomes its row index, so every cell of a row asks for
                // the same spacing height.
                itemAdapterPosition = layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemAdapterPosition, layoutManager.getSpanCount());
            }
            helper.getClass();
            DividerDecoration dividerDecoration = (DividerDecoration) this;
            RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
            // A reversed LinearLayoutManager, GridLayoutManager included, puts the space above the
            // item and otherwise below; other layout managers count as not reversed.
            if (layoutManager2 instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager2).getReverseLayout() : false) {
                spacingHeight = dividerDecoration.getSpacingHeight(itemAdapterPosition, parent);
                Rect itemRect = itemOffsets;
                itemRect.set(0, spacingHeight, 0, 0);
                return;
            }
            spacingHeight = dividerDecoration.getSpacingHeight(itemAdapterPosition, parent);
            Rect itemRect2 = itemOffsets;
            itemRect2.set(0, 0, 0, spacingHeight);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int lastRowItemCount = getLastRowItemCount(parent);
            int childCount = parent.getChildCount();
            // lastPosition rises to each handled position, so a child whose adapter position is
            // lower than the one before it is skipped.
            int lastPosition = -1;
            for (int index = 0; index < childCount; index++) {
                View child = parent.getChildAt(index);
                int position = parent.getChildAdapterPosition(child);
                if (position >= lastPosition) {
                    GridLayoutManager layoutManager;
                    // Only the first item of each grid row draws the row's divider.
                    if ((this.drawLastItem || position < itemCount - lastRowItemCount)
                            && (!(parent.getLayoutManager() instanceof GridLayoutManager)
                            || (layoutManager = (GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup()
                            .getSpanIndex(position, layoutManager.getSpanCount()) <= 0)) {
                        int spanGroupIndex;
                        if (parent.getLayoutManager() instanceof GridLayoutManager) {
                            GridLayoutManager layoutManager2 = (GridLayoutManager) parent.getLayoutManager();
                            spanGroupIndex = layoutManager2.getSpanSizeLookup().getSpanGroupIndex(position, layoutManager2.getSpanCount());
                        } else {
                            spanGroupIndex = position;
                        }
                        this.helper.getClass();
                        DividerDecoration dividerDecoration = (DividerDecoration) this;
                        Rect bounds = new Rect(0, 0, 0, 0);
                        // Translation is added so the divider moves with a child that is being
                        // animated.
                        int translationX = (int) ViewCompat.getTranslationX(child);
                        int translationY = (int) ViewCompat.getTranslationY(child);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The divider spans the parent's width inside its padding and the divider
                        // state's side margins.
                        bounds.left = parent.getPaddingLeft() + dividerDecoration.dividerState.getLeftMargin() + translationX;
                        bounds.right = (parent.getWidth() - parent.getPaddingRight()) - dividerDecoration.dividerState.getRightMargin() + translationX;
                        int spacingHeight = dividerDecoration.getSpacingHeight(spanGroupIndex, parent);
                        RecyclerView.LayoutManager layoutManager3 = parent.getLayoutManager();
                        boolean reverseLayout = layoutManager3 instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager3).getReverseLayout() : false;
                        // With orientation 1 the divider fills the spacing band beside the child's
                        // margin edge; otherwise it is a zero-height line through the middle of
                        // the band, e.g. bottom 200, margin 0 and spacing 10 give y 205.
                        if (dividerDecoration.orientation == 1) {
                            if (reverseLayout) {
                                bounds.bottom = (child.getTop() - layoutParams.topMargin) + translationY;
                                bounds.top = bounds.bottom - spacingHeight;
                            } else {
                                bounds.top = (child.getBottom() + layoutParams.bottomMargin) + translationY;
                                bounds.bottom = bounds.top + spacingHeight;
                            }
                        } else if (reverseLayout) {
                            int top = ((child.getTop() - layoutParams.topMargin) - (spacingHeight / 2)) + translationY;
                            bounds.top = top;
                            bounds.bottom = top;
                        } else {
                            int bottom = ((child.getBottom() + layoutParams.bottomMargin) + (spacingHeight / 2)) + translationY;
                            bounds.top = bottom;
                            bounds.bottom = bottom;
                        }
                        int dividerType = IntEnums.ordinal(this.orientation);
                        if (dividerType == 0) {
                            Drawable mDivider = (Drawable) this.holder.delegate;
                            mDivider.setBounds(bounds);
                            mDivider.draw(canvas);
                        } else if (dividerType == 1) {
                            throw null;
                        } else if (dividerType == 2) {
                            // Line mode paints from left to right at that height, with the style
                            // colour and a stroke width taken from countSource.
                            this.paint.setColor(this.style.color);
                            this.paint.setStrokeWidth(this.countSource.getCount());
                            canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, this.paint);
                        }
                    }
                    lastPosition = position;
                }
            }
        }
    }
}
