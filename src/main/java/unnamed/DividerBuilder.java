package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;

/**
 * Builds the line drawn between the rows of a list: its colour, thickness and insets (left and
 * right margins), on material's MaterialDividerItemDecoration. The last row gets no line.
 */
public final class DividerBuilder {
    private final Context context;
    private int orientation = RecyclerView.VERTICAL;
    private int color;
    private boolean colorSet;
    private int size = 1;
    private int leftMargin;
    private int rightMargin;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    /** The defaults: a one pixel line in the list divider colour, no insets. */
    public DividerBuilder applyDefaults() {
        size = 1;
        leftMargin = 0;
        rightMargin = 0;
        return this;
    }

    public DividerBuilder orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public DividerBuilder margin(int left, int right) {
        leftMargin = left;
        rightMargin = right;
        return this;
    }

    public DividerBuilder setLeftMargin(int left) {
        leftMargin = left;
        return this;
    }

    /** The same inset on both sides. */
    public DividerBuilder setInset(int inset) {
        return margin(inset, inset);
    }

    public DividerBuilder color(int color) {
        this.color = color;
        colorSet = true;
        return this;
    }

    public DividerBuilder setColor(int color) {
        return color(color);
    }

    public DividerBuilder colorResId(int colorRes) {
        return color(ContextCompat.getColor(context, colorRes));
    }

    public DividerBuilder setColorRes(int colorRes) {
        return colorResId(colorRes);
    }

    public DividerBuilder size(int size) {
        this.size = size;
        return this;
    }

    public DividerBuilder setHeight(int height) {
        return size(height);
    }

    public RecyclerView.ItemDecoration build() {
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(context, orientation);
        if (colorSet) {
            decoration.setDividerColor(color);
        }
        decoration.setDividerThickness(size);
        decoration.setDividerInsetStart(leftMargin);
        decoration.setDividerInsetEnd(rightMargin);
        decoration.setLastItemDecorated(false);
        return decoration;
    }
}
