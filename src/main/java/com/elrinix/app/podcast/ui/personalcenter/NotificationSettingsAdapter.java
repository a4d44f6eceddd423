/*
 * Shows podcasts in a RecyclerView, each row with a logo, a title and a notification toggle.
 * setPodcasts fills the list. setPodcastChecked and setPodcastCheckedById store a state by podcast
 * id and refresh only that row. bind reads the stored state back each time a row is shown. Toggle
 * changes go to the listener given to the constructor, which finds the podcast id in the toggle's
 * tag.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import unnamed.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.ViewHolder> {

    /**
     * The adapter keeps its own copy of the rows, and setPodcasts refills it instead of holding
     * the caller's list.
     */
    private List<Podcast> podcasts = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * Toggle state is kept per podcast id. It is stored even for ids not in the list, so it
     * applies once such a podcast is shown.
     */
    private Map<String, Boolean> checkedStates = new HashMap<>();

    public NotificationSettingsAdapter(Context context, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.checkedListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        Podcast podcast = podcasts.get(i);
        holder.bind(podcast);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.podcast_notification_settings_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    public void setPodcasts(List<Podcast> podcasts) {
        // A null or empty list is ignored and the previous rows stay, so this method can never
        // clear the list.
        if (podcasts != null && podcasts.size() > 0) {
            this.podcasts.clear();
            this.podcasts.addAll(podcasts);
            notifyDataSetChanged();
        }
    }

    public void setPodcastChecked(Podcast podcast, boolean checked) {
        checkedStates.put(podcast.getId(), checked);
        // Only the first row with a matching id is refreshed; if none matches, the state is just
        // stored. Row ids must be non-null, because equals is called on them.
        for (int i = 0; i < podcasts.size(); i++) {
            if (podcasts.get(i).getId().equals(podcast.getId())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setPodcastCheckedById(String podcastId, boolean checked) {
        checkedStates.put(podcastId, checked);
        for (int i = 0; i < podcasts.size(); i++) {
            if (podcasts.get(i).getId().equals(podcastId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return podcasts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_podcast_logo)
        ImageView ivPdcLogo;
        @BindView(R.id.tv_podcast_title)
        TextView tvPdcTitle;
        @BindView(R.id.tb_notify)
        ToggleButton tbNotify;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Podcast podcast) {
            ImageLoader2.loadImage(context, podcast.getLogo(), ivPdcLogo);
            tvPdcTitle.setText(podcast.getTitle());
            // With no stored state for this id, the toggle is off, whatever row the view showed before.
            tbNotify.setOnCheckedChangeListener(null);
            tbNotify.setChecked(Boolean.TRUE.equals(checkedStates.get(podcast.getId())));
            // The shared listener uses this tag to tell which podcast a toggle belongs to.
            tbNotify.setTag(podcast.getId());
            tbNotify.setOnCheckedChangeListener(checkedListener);
        }
    }
}
