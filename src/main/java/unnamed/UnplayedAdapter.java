/*
 * Shows a list of episodes in a RecyclerView for UnplayedActivity, with an edit mode in which rows
 * show checkboxes for selection. The owner fills rows through setEpisodes, switches modes through
 * setEditMode and sets playingEpisodeId to highlight one title. onCreateViewHolder inflates each
 * row and registers it for the activity's context menu. onBindViewHolder fills the row from the
 * episode at that position, reading mode, selection, colors and premium cache through the holder's
 * adapter.
 */
package unnamed;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.util.ArrayList;
import java.util.List;

public final class UnplayedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final UnplayedActivity activity;
    /**
     * The constructor sets this to the same activity as activity; binding and clearSelection read
     * this one.
     */
    public final UnplayedActivity hostActivity;
    public final LayoutInflater inflater;
    public boolean editMode;
    public final int playingColor;
    public String playingEpisodeId = "";
    public final int defaultTextColor;
    public final ArrayList episodes = new ArrayList();
    /**
     * Holds episode ids. getSelectedIds returns this list itself, so changes made by callers show
     * on the next bind.
     */
    public final ArrayList selectedIds = new ArrayList();
    /**
     * Maps each episode id to its premium lock flag. Nothing in this class clears it, so entries
     * last as long as the adapter does.
     */
    public final ArrayMap premiumCache = new ArrayMap();

    public UnplayedAdapter(UnplayedActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.playingEpisodeId = "";
        this.hostActivity = activity;
        this.playingColor = ContextCompat.getColor(activity, R.color.playing_item_color);
        this.defaultTextColor = ContextCompat.getColor(activity, R.color.default_text_color);
    }

    public final ArrayList getSelectedIds() {
        return this.selectedIds;
    }

    public final void setEpisodes(List list) {
        // A null list is ignored and the current rows stay.
        if (list == null) {
            return;
        }
        this.episodes.clear();
        this.episodes.addAll(list);
        notifyDataSetChanged();
    }

    public final void setEditMode(boolean z) {
        this.editMode = z;
        // Entering edit mode starts with an empty selection; leaving it keeps the ids.
        if (z) {
            this.selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        this.selectedIds.clear();
        notifyDataSetChanged();
        // The host then refreshes its select-all label to match the empty selection.
        this.hostActivity.updateSelectAllText();
    }

    @Override
    public final int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EpisodeViewHolder3 episodeViewHolder3 = (EpisodeViewHolder3) viewHolder;
        Episode episode = (Episode) this.episodes.get(i);
        EpisodeItemBinding binding = episodeViewHolder3.binding;
        episodeViewHolder3.episode = episode;
        UnplayedAdapter adapter = episodeViewHolder3.adapter;
        Activity host = adapter.hostActivity;
        ArrayMap premiumCache = adapter.premiumCache;
        // Binding stops here for a closing activity, before the image load. The holder already
        // points at the new episode, but its views keep their old content.
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        String logo = episode.getLogo();
        ImageView ivLogo = binding.ivLogo;
        ImageView ivPremium = binding.ivPremium;
        CheckBox cbSelect = binding.cbSelect;
        TextView tvDuration = binding.tvDuration;
        TextView tvPublishTime = binding.tvPublishTime;
        ImageView ivInfo = binding.actionButton;
        TextView tvTitle = binding.tvTitle;
        ImageLoader2.loadImageSimple(host, logo, ivLogo);
        ivInfo.setVisibility(View.VISIBLE);
        ivInfo.setImageResource(R.drawable.episode_info_btn_bg);
        tvTitle.setText(episode.getTitle());
        String playingId = adapter.playingEpisodeId;
        // A null playingEpisodeId highlights nothing.
        if (playingId != null && playingId.equals(episode.getId())) {
            tvTitle.setTextColor(adapter.playingColor);
        } else {
            tvTitle.setTextColor(adapter.defaultTextColor);
        }
        try {
            // The time is parsed as a long. Multiplying by 1000 and dividing back leaves it
            // unchanged, e.g. 42 becomes 42000 and then 42 again. A null or non-numeric value
            // throws NumberFormatException and shows the placeholder instead.
            tvPublishTime.setText(AppUtils2.formatDateYear(Long.parseLong(episode.getPublishTime()) * 1000L / 1000L));
        } catch (NumberFormatException e) {
            Logger4.error("number format exception: %s", e);
            tvPublishTime.setText(" -/- ");
        }
        ImageView ivDownloaded = binding.ivDownloaded;
        // Only a finished download (State.SUCCESS) shows the downloaded icon.
        if (episode.getState() == HttpHandler.State.SUCCESS) {
            ivDownloaded.setVisibility(View.VISIBLE);
        } else {
            ivDownloaded.setVisibility(View.GONE);
        }
        ImageView ivExplicit = binding.ivExplicit;
        if (episode.isExplicit()) {
            ivExplicit.setVisibility(View.VISIBLE);
        } else {
            ivExplicit.setVisibility(View.GONE);
        }
        try {
            tvDuration.setText(AppUtils2.formatDuration(Long.parseLong(episode.getDuration())));
        } catch (NumberFormatException e) {
            // An unreadable duration leaves the field empty.
            Logger4.debug("error: %s", e);
            tvDuration.setText("");
        }
        // The checkbox is shown, and its checked state set
        // from selectedIds, only in edit mode.
        cbSelect.setVisibility(adapter.editMode ? View.VISIBLE : View.GONE);
        if (adapter.editMode) {
            cbSelect.setChecked(adapter.selectedIds.contains(episode.getId()));
        }
        // Premium lock state is computed once per episode and cached
        Boolean cachedPremium = (Boolean) premiumCache.get(episode.getId());
        if (cachedPremium == null) {
            boolean locked = DatabaseManager.isPremiumEpisode(episode.getPodcastId(), episode.isPremium());
            Logger4.debug("un played adapter epi premium = %b", locked);
            // 0 and 8 are View.VISIBLE and View.GONE.
            ivPremium.setVisibility(locked ? 0 : 8);
            premiumCache.put(episode.getId(), locked);
        } else {
            ivPremium.setVisibility(cachedPremium ? 0 : 8);
        }
        AppUtils2.bindEpisodeProgress(binding.tvProgress, episode.getId(), episode);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        EpisodeItemBinding inflate = EpisodeItemBinding.inflate(this.inflater, viewGroup);
        ConstraintLayout root = inflate.rootView;
        // Each row's root is registered, so long-pressing it opens the activity's context menu.
        this.activity.registerForContextMenu(root);
        return new EpisodeViewHolder3(this, inflate);
    }
}
