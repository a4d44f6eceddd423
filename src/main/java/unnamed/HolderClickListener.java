package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;

/**
 * A downloaded-podcast cell's context menu: one "delete" item in group 0 whose id is the cell's
 * position.
 */
public final class HolderClickListener implements View.OnCreateContextMenuListener {
    public final BaseViewHolder holder;
    public final int kind;

    public HolderClickListener(BaseViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, holder.getBindingAdapterPosition(), 0, R.string.delete);
    }
}
