/*
 * Binds each DbModel row's title, logo, progress and state to a downloading_episode_item view; the
 * check box's selection is written back into the row itself, so it survives view recycling.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the downloading page: logo, title, progress and state of each unfinished download
 * (DbModel rows of episodes); in remove mode each row shows a check box bound to "is_selected".
 */
public final class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.Holder> {
    public final List items = new ArrayList();
    public boolean removeMode;
    public Context context;

    public void updateData(List rows) {
        // Passing the adapter's own list skips the copy, since clearing it first would empty the
        // source too; either way the whole list is redrawn.
        if (rows != items) {
            items.clear();
            items.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloading_episode_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DbModel row = (DbModel) items.get(position);
        holder.title.setText(row.getString("title"));
        ImageLoader2.loadImage(holder.itemView.getContext(), row.getString("logo"), holder.logo);
        long length = row.getLong("fileLength");
        long progress = row.getLong("progress");
        holder.progress.setMax(100);
        // The percentage uses long math before the int cast, so large files do not overflow:
        // 5,000,000 of 20,000,000 bytes gives 25. A length of zero or less shows 0.
        holder.progress.setProgress(length > 0 ? (int) (progress * 100 / length) : 0);
        int state = row.getInt("state");
        // Only FAILURE and LOADING have their own text; every other state code reads as waiting.
        holder.state.setText(state == HttpHandler.State.FAILURE.value() ? R.string.download_failed
                : state == HttpHandler.State.LOADING.value() ? R.string.downloading : R.string.download_waiting);
        holder.check.setVisibility(removeMode ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so restoring a recycled row's check does
        // not write into the previous row's model.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(row.getBoolean("is_selected"));
        // The new checked state is stored in the row under "is_selected" as the string form of the
        // boolean.
        holder.check.setOnCheckedChangeListener((button, checked) -> row.add("is_selected", String.valueOf(checked)));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView title;
        final TextView state;
        final ProgressBar progress;
        final CheckBox check;

        Holder(View view) {
            super(view);
            logo = view.findViewById(R.id.iv_episode_logo);
            title = view.findViewById(R.id.tv_episode_title);
            state = view.findViewById(R.id.tv_download_state);
            progress = view.findViewById(R.id.pb_download_progress);
            check = view.findViewById(R.id.cb_selected);
        }
    }
}
