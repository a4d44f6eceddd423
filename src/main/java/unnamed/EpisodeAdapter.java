/*
 * Shows a list of episodes in a RecyclerView. The screen fills items, and each created row is
 * tagged with its own holder and registered for the activity's context menu. Binding copies one
 * episode's logo, title, publish date and length into the row, with blank text where a value is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.ILikeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the liked episodes: logo, title, publish date and length; a tap plays the episode
 * (EpisodeViewHolder's click), a long press opens the screen's context menu (remove), which finds
 * the row's holder through the view's tag.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {
    public final ILikeActivity activity;
    public final PodcastActionHandler actionHandler;
    public List<Episode> items = new ArrayList<>();

    public EpisodeAdapter(ILikeActivity activity) {
        this.activity = activity;
        this.actionHandler = new PodcastActionHandler(activity);
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeViewHolder holder = new EpisodeViewHolder(this, MultiViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        // The tag is how the context menu code gets from the long-pressed view back to its holder,
        // and so to its episode.
        holder.itemView.setTag(holder);
        activity.registerForContextMenu(holder.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        Episode episode = items.get(position);
        // Holders are recycled, so this field is overwritten on every bind; click handlers must
        // read it when the click happens.
        holder.episode = episode;
        MultiViewBinding binding = holder.binding;
        ImageLoader2.loadImage(activity, episode.getLogo(), binding.logoView);
        binding.titleView.setText(episode.getTitle());
        String publishTime = episode.getPublishTime();
        // A null or empty string leaves the field blank; any other value must parse as a base-10
        // long, or Long.parseLong throws.
        binding.pubTimeView.setText(publishTime != null && !publishTime.isEmpty() ? AppUtils2.formatDateYear(Long.parseLong(publishTime)) : "");
        String duration = episode.getDuration();
        // The same rule applies to the duration: blank when null or empty, otherwise parsed as a
        // long before formatting.
        binding.durationView.setText(duration != null && !duration.isEmpty() ? AppUtils2.formatDuration(Long.parseLong(duration)) : "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
