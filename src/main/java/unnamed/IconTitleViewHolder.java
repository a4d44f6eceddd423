/*
 * Holds a category tile made of four image views and a title, all looked up once by id, and sizes
 * the tile from its adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

public final class IconTitleViewHolder extends RecyclerView.ViewHolder {
    public final CategoryRowAdapter adapter;
    public final ImageView iconTopLeft;
    public final ImageView iconTopRight;
    public final ImageView iconBottomLeft;
    public final ImageView iconBottomRight;
    public final TextView title;

    /**
     * The view must already carry layout params, as it does when inflated with a parent; otherwise
     * getLayoutParams() returns null and the size assignments throw.
     */
    public IconTitleViewHolder(CategoryRowAdapter categoryRowAdapter, View view, int width) {
        super(view);
        this.adapter = categoryRowAdapter;
        this.iconTopLeft = (ImageView) view.findViewById(R.id.icon_top_left);
        this.iconTopRight = (ImageView) view.findViewById(R.id.icon_top_right);
        this.iconBottomLeft = (ImageView) view.findViewById(R.id.icon_bottom_left);
        this.iconBottomRight = (ImageView) view.findViewById(R.id.icon_bottom_right);
        this.title = (TextView) view.findViewById(R.id.title_tv);
        // Width comes from the caller, while height is the adapter's shared itemHeight, so every
        // tile from one adapter has the same height.
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = categoryRowAdapter.itemHeight;
        // The whole tile, not just the title, takes the click.
        view.setOnClickListener(new ActionClickListener(this, 25));
    }
}
