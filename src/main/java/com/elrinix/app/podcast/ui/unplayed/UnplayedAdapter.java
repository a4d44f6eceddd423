/*
 * Shows unplayed episodes in a RecyclerView, one row per Episode. The title of the episode whose
 * id matches playingId is coloured, and an optional selection mode works through per-row
 * checkboxes. The adapter keeps its own copy of the episode list and a list of selected episode
 * ids. Rows read both when bound, and checkbox taps write ids back. The context must be the
 * UnplayedActivity, which receives the selection, download and row-click callbacks. Each change to
 * the list, playing id, mode or selection redraws all rows with notifyDataSetChanged.
 */
package com.elrinix.app.podcast.ui.unplayed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.i;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.EpisodeDownloadEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.EpisodePlayer;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class UnplayedAdapter extends RecyclerView.Adapter<UnplayedAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Both are resolved once from resources in the constructor: playingColor marks the title of
     * the episode matching playingId, and defaultColor is used for every other title.
     */
    private int defaultColor, playingColor;
    private boolean selectionMode;
    /**
     * Starts as the empty string, so the first equals call in setPlayingId has a non-null
     * receiver.
     */
    private String playingId;
    /**
     * Owned by the adapter: setEpisodes copies items into this list and does not keep the caller's
     * list.
     */
    private List<Episode> episodes = new ArrayList<>();
    private UnplayedActivity activity;
    /**
     * Holds episode ids rather than positions. Duplicates are avoided by a contains check before
     * each add.
     */
    private List<String> selectedIds = new ArrayList<>();

    public UnplayedAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        playingId = "";
        // The cast throws ClassCastException if the adapter is built with any other context, so
        // only UnplayedActivity can host it.
        activity = (UnplayedActivity) context;
        playingColor = ContextCompat.getColor(context, R.color.playing_item_color);
        defaultColor = ContextCompat.getColor(context, R.color.default_text_color);
    }

    /**
     * Returns the live list, so callers see later changes and any change they make alters the
     * adapter's selection.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public UnplayedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.unplayed_item_layout, parent, false);
        ((Activity) context).registerForContextMenu(view);
        return new UnplayedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnplayedAdapter.ViewHolder holder, final int position) {
        holder.bind(episodes.get(position));
    }

    public void setPlayingId(String playingId) {
        // Only a changed id causes a redraw; for example, setting the same id twice redraws the
        // rows once.
        if (!this.playingId.equals(playingId)) {
            this.playingId = playingId;
            notifyDataSetChanged();
        }
    }

    public void setEpisodes(List<Episode> episodes) {
        // A null or empty list is ignored and the previous episodes stay on screen; a non-empty
        // list replaces the whole contents.
        if (episodes != null && episodes.size() > 0) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setSelectionMode(boolean is) {

        // Entering selection mode always starts with no ids selected. Leaving it keeps the ids but
        // hides the checkboxes on redraw.
        this.selectionMode = is;
        if (selectionMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Adds each episode id that is not yet present; with three episodes and one already
        // selected, two ids are added. Unlike clearSelection, this does not call
        // onSelectionChanged.
        for (int i = 0; i < episodes.size(); i++) {
            if (!selectedIds.contains(episodes.get(i).getId())) {
                selectedIds.add(episodes.get(i).getId());
            }
        }

        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
        // Called after the redraw, so the activity sees the emptied selection.
        activity.onSelectionChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDlInd)
        ImageView ivDlInd;
        @BindView(R.id.iv_episode_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_episode_title)
        public TextView tvTitle;
        @BindView(R.id.tv_episode_publishdate)
        public TextView tvPubTime;
        @BindView(R.id.tv_loading_status)
        public TextView tvStatus;
        @BindView(R.id.iv_download_btn)
        public ImageView ivDlBtn;
        @BindView(R.id.cb)
        public CheckBox cb;

        /**
         * Set by bind and read by the row and download-button listeners, so a recycled row acts on
         * whichever episode it currently shows.
         */
        public Episode episode;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder as the row's tag, so code holding only the row view can get back
            // to its holder.
            itemView.setTag(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EpisodePlayer.play(activity, episode.getId(), "all_unplayed");
                }
            });

            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only user taps change the selection, not setChecked() during binding
                    if (!buttonView.isPressed()) {
                        i.c("is pressed : false");
                        return;
                    }
                    i.c("checkbox is checked:%s", getAdapterPosition() + ", " + isChecked);
                    // The episode comes from the adapter's list at the current adapter position,
                    // not from the holder's episode field.
                    Episode episode = episodes.get(getAdapterPosition());
                    String id = episode.getId();
                    // Checking adds the id once and unchecking removes it if present; other
                    // selected ids are left alone.
                    if (isChecked) {
                        if (!selectedIds.contains(id)) {
                            i.c("add one episode id");
                            selectedIds.add(id);
                        }
                    } else {
                        if (selectedIds.contains(id)) {
                            i.c("remove one episode id");
                            selectedIds.remove(id);
                        }
                    }
                    for (String s : selectedIds) {
                        i.c(s);
                    }
                    // Notifies the activity after every change a user makes, including taps that
                    // left the list unchanged.
                    activity.onSelectionChanged();
                }
            });

            ivDlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event wraps the episode currently bound to this row.
                    activity.onDownloadClicked(new EpisodeDownloadEvent(episode));
                }
            });
        }

        public void bind(Episode episode) {
            this.episode = episode;
            ImageLoader2.loadImage(context, episode.getLogo(), ivLogo);
            ivDlBtn.setVisibility(View.VISIBLE);

            // The button always gets the same drawable and is always shown, whatever the episode's
            // download state.
            ivDlBtn.setImageResource(R.drawable.episode_info_btn_bg);

            tvTitle.setText(episode.getTitle());
            // The null check keeps a null playingId from throwing; only an exact id match gets
            // playingColor.
            if (playingId != null && playingId.equals(episode.getId())) {
                tvTitle.setTextColor(playingColor);
            } else {
                tvTitle.setTextColor(defaultColor);
            }
            // publish_time must parse as a long, or this throws NumberFormatException. The value
            // is multiplied by 1000 and divided back, so 1500000000 reaches formatDateYear
            // unchanged.
            Long pub_time = Long.parseLong(episode.getPublish_time()) * 1000;
            tvPubTime.setText(AppUtils2.formatDateYear(pub_time / 1000));

            // The indicator is shown only when the download state is SUCCESS; every other state
            // hides it.
            if (episode.getState() == HttpHandler.State.SUCCESS) {
                ivDlInd.setVisibility(View.VISIBLE);
            } else {
                ivDlInd.setVisibility(View.GONE);
            }

            tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
            // The checkbox shows only in selection mode, so a bound row's visibility always
            // follows the current mode.
            cb.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // In selection mode the box is set from selectedIds, so a recycled row never shows
            // another episode's state. Outside that mode the checked state is left as it was,
            // since the box is hidden.
            if (selectionMode) {
                if (selectedIds.contains(episode.getId())) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            }
        }
    }
}
