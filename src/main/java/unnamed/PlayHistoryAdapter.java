package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the local play history: title and publish time; the playing episode (by title) is drawn in
 * the playing colour; a tap plays the episode with the history as its queue, a long press opens
 * the screen's context menu (delete).
 */
public final class PlayHistoryAdapter extends RecyclerView.Adapter<PlayHistoryViewHolder> {
    public final PlayHistoryActivity activity;
    public List<Episode> episodes = new ArrayList<>();
    public String playingTitle;

    public PlayHistoryAdapter(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    public final void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
        notifyDataSetChanged();
    }

    /** The playing episode's name changed. */
    public final void updateText(String title) {
        this.playingTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public PlayHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayHistoryViewHolder holder = new PlayHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.play_history_item, parent, false));
        activity.registerForContextMenu(holder.itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlayHistoryViewHolder holder, int position) {
        Episode episode = episodes.get(position);
        holder.titleView.setText(episode.getTitle());
        holder.podcastView.setText(episode.getPublishTime());
        boolean playing = playingTitle != null && playingTitle.equals(episode.getTitle());
        holder.titleView.setTextColor(ContextCompat.getColor(activity, playing ? R.color.playing_item_color : R.color.default_text_color));
        holder.itemView.setOnClickListener(v -> {
            String[] ids = new String[episodes.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = episodes.get(i).getId();
            }
            MediaPlaybackManager.launchPlayback(activity, episode.getId(), episode.getIdTag(), ids, false);
        });
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }
}
