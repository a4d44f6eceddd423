package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.db.table.DbModel;

/**
 * dbModel starts null; the constructor only wires a context menu on the row and a click handler on
 * the action icon.
 */
public final class DbModelViewHolder2 extends RecyclerView.ViewHolder {
    public final AudioEditBinding binding;
    public DbModel dbModel;
    public final DbModelAdapter listener;

    public DbModelViewHolder2(DbModelAdapter adapter, AudioEditBinding audioEditBinding) {
        super((ConstraintLayout) audioEditBinding.root);
        this.listener = adapter;
        this.binding = audioEditBinding;
        this.itemView.setOnCreateContextMenuListener(new HolderMenuListener(this, 1));
        ((ImageView) audioEditBinding.actionIcon).setOnClickListener(new ClickHandler(this, 15));
    }
}
