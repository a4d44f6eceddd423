package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.RecordingBackground;

/** One row of CommentsAdapter: its adapter, its binding and the mp3 it shows. */
public final class BgMusicHolder extends RecyclerView.ViewHolder {
    public final CommentsAdapter owner;
    public final ViewDataBinding binding;
    public RecordingBackground item;

    public BgMusicHolder(CommentsAdapter owner, ViewDataBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
