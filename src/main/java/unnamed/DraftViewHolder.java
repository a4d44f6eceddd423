package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

/**
 * One draft row of the drafts list (draggable in sort mode). Its play icon opens the draft, the
 * publish icon starts publishing, and the more icon shows the options menu.
 */
public final class DraftViewHolder extends AbstractDraggableItemViewHolder {
    public final DraftListAdapter adapter;
    public final ContentBinding2 binding;
    public final LinearLayout container;
    public final ImageView dragHandle;
    public EpisodeDraft draft;

    public DraftViewHolder(DraftListAdapter adapter, ContentBinding2 binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.container = binding.container;
        this.dragHandle = binding.dragView;
        binding.playButton.setOnClickListener(new DraftItemClickListener(adapter.activity, this, 0));
        binding.actionButton.setOnClickListener(new DraftItemClickListener(this, adapter.activity));
        binding.moreButton.setOnClickListener(new DraftItemClickListener(adapter.activity, this, 2));
        ((android.widget.CheckBox) binding.checkBox).setOnCheckedChangeListener(new CheckedChangeHandler(adapter.activity, adapter, this, 0));
        binding.root.setOnClickListener(v -> { if (binding.checkBox.getVisibility() == android.view.View.VISIBLE) ((android.widget.CheckBox) binding.checkBox).toggle(); }); // a row's tap ticks its box in merge and delete modes
    }
}
