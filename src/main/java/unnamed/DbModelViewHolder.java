/*
 * Holds one row of a downloaded-episode list and wires its listeners once at creation, so
 * rebinding only has to swap the data.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.db.table.DbModel;

public final class DbModelViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor never sets this, so it stays null until the row's model is assigned from
     * outside.
     */
    public DbModel dbModel;
    public final DownloadEpisodeAdapter adapter;
    public final DownloadedEpisodeItemBinding binding;

    public DbModelViewHolder(DownloadEpisodeAdapter downloadEpisodeAdapter, DownloadedEpisodeItemBinding contentBinding2) {
        super(contentBinding2.root);
        this.adapter = downloadEpisodeAdapter;
        this.binding = contentBinding2;
        contentBinding2.root.setOnCreateContextMenuListener(new ItemContextMenuListener(this, 0));
        contentBinding2.actionIcon.setOnClickListener(new ClickHandler(this, 12));
        // The status icon is made visible here, so every row starts with it shown.
        contentBinding2.statusIcon.setVisibility(View.VISIBLE);
    }
}
