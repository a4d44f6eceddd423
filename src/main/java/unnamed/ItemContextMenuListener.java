package unnamed;

import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

/**
 * Long-press menu of a downloaded-episode row (kind 0): one "delete" entry whose item id is the
 * row's position, in group 0, so the screen's onContextItemSelected maps it back to its row.
 */
public final class ItemContextMenuListener implements View.OnCreateContextMenuListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemContextMenuListener(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, holder.getBindingAdapterPosition(), 0, R.string.delete);
    }
}
