package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecordingBackground;

import java.util.ArrayList;

/**
 * The device mp3 list of the choose-a-local-mp3 screen: one recording_background_mp3_layout row
 * per RecordingBackground; the row's record icon picks the file, its play icon previews it.
 */
public final class CommentsAdapter extends RecyclerView.Adapter<BgMusicHolder> {
    public ArrayList items;
    public Context context;
    public LayoutInflater inflater;

    @Override
    public final BgMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.recording_background_mp3_layout, parent, false);
        return new BgMusicHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(BgMusicHolder holder, int position) {
        holder.item = (RecordingBackground) items.get(position);
        // Variable ids of the row binding: 2 the item, 26 the primary (pick), 24 the secondary (preview) listener.
        holder.binding.setVariable(2, holder.item);
        holder.binding.setVariable(26, new BgMusicClickListener(holder, 0));
        holder.binding.setVariable(24, new BgMusicClickListener(holder, 1));
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
