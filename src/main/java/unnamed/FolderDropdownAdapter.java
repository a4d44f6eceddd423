/*
 * Adapts the list of folder items for the folder dropdown on the following screen. Each row is
 * inflated from following_folder_dropdown_item, shows the folder label, and shows a checkmark only
 * when the item is selected. Clicks on a row go through a click router that gets this adapter and
 * that row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 关注界面中的文件夹下拉选择控件的列表适配器
 */
public final class FolderDropdownAdapter extends RecyclerView.Adapter {

    /**
     * The constructor keeps the caller's list itself, so changes to it show up here only after the
     * caller notifies the adapter.
     */
    @NonNull
    public final ArrayList<FolderItem> items;
    public final FollowingPdcObserver listener;

    public FolderDropdownAdapter(@NonNull ArrayList<FolderItem> items, FollowingPdcObserver listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout, so the second argument plays no part in choosing it.
        View itemView = Objects.requireNonNull(inflater.inflate(R.layout.following_folder_dropdown_item, parent, false));

        return new FolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FolderViewHolder folderHolder = (FolderViewHolder) holder;

        // Position must lie within the items list, or get throws IndexOutOfBoundsException.
        FolderItem item = this.items.get(position);

        folderHolder.title.setText(item.label);

        // Only the selected folder shows a checkmark, and
        // the others reserve no space for it.
        folderHolder.checkmark.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        // A new router is set on every bind, so a recycled row view always sends clicks for the
        // item now bound to it.
        folderHolder.itemView.setOnClickListener(new ClickRouter(12, this, item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
