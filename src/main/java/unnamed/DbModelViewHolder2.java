/*
 * Row holder for a downloaded-episode item that sets a context-menu listener on the whole row and
 * a click handler on its action icon, keeping the adapter and binding for them.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.db.table.DbModel;

public final class DbModelViewHolder2 extends RecyclerView.ViewHolder {
    public final DownloadedEpisodeItemBinding binding;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public DbModel dbModel;
    public final DownloadingAdapter listener;

    public DbModelViewHolder2(DownloadingAdapter adapter, DownloadedEpisodeItemBinding audioEditBinding) {
        super(audioEditBinding.root);
        this.listener = adapter;
        this.binding = audioEditBinding;
        this.itemView.setOnCreateContextMenuListener(new ItemContextMenuListener(this, 1));
        audioEditBinding.actionIcon.setOnClickListener(new ClickHandler(this, 15));
    }
}
