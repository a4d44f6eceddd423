/*
 * Shows a playlist's episodes in a RecyclerView, highlights the one whose id matches playingId,
 * and shows each row's download state. setEpisodes copies a new list in and redraws everything,
 * while setPlayingId redraws only when the id actually changes. Row taps go to the click listener
 * with the row's live position. Each row is also registered for the activity's context menu and
 * tagged with its holder.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.i;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloadManager;
import com.elrinix.app.podcast.model.Episode;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener clickListener;
    private List<Episode> episodes = new ArrayList<>();
    /**
     * Compared with each episode id during bind; the matching row's title gets playingTextColor.
     */
    private String playingId = "";
    private int defaultTextColor;
    private int playingTextColor;

    public PlaylistAdapter(Context context, ItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
        // Both colors are resolved once here rather than on every bind.
        defaultTextColor = ContextCompat.getColor(context, R.color.default_text_color);
        playingTextColor = ContextCompat.getColor(context, R.color.playing_item_color);
    }


    @Override
    public void onBindViewHolder(PlaylistAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public PlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PlaylistAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.playlist_episode_layout, parent, false);
        // The constructor's context must be an Activity, because the next line casts it to
        // register the row for the context menu and the cast throws otherwise.
        PlaylistAdapter.ViewHolder holder = new PlaylistAdapter.ViewHolder(itemView);
        ((Activity)context).registerForContextMenu(itemView);
        return holder;
    }

    public void bindItem(PlaylistAdapter.ViewHolder holder, int position) {

        holder.bind(episodes.get(position));

    }

    public void setPlayingId(String id) {
        // A null-safe inequality: from a null current id, only a non-null id counts as a change,
        // and otherwise equals decides. Setting the same id twice causes no redraw. Any change
        // redraws every row, since the old and new highlighted rows are not located individually.
        if (this.playingId == null ? id != null : !this.playingId.equals(id)) {
            this.playingId = id;
            notifyDataSetChanged();
        }
    }

    public void setEpisodes(List<Episode> episodes) {
        if (episodes != null) {
            // The rows are copied into the adapter's own list, so the caller may reuse its list
            // afterwards. A null argument keeps the current rows and skips the redraw.
            this.episodes.clear();
            this.episodes.addAll(episodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_episode_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_episode_title)
        public TextView tvTitle;
        @BindView(R.id.tv_episode_publishdate)
        public TextView tvPubTime;
        @BindView(R.id.tv_loading_status)
        public TextView tvStatus;
        @BindView(R.id.ivDlInd)
        public ImageView ivDlInd;
        public Episode episode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION (-1) while the row is detached or
                        // awaiting a layout update, so such taps are ignored.
                        if (position >= 0) {
                            clickListener.onItemClick(position);
                        }
                    }
                }
            });
            // Tagging the item view with its holder lets code holding only the view reach this
            // holder and its episode.
            itemView.setTag(this);
        }

        public void bind(Episode item) {
            this.episode = item;
            if (item.getState() == HttpHandler.State.SUCCESS) {
                ivDlInd.setVisibility(View.VISIBLE);
            } else {
                ivDlInd.setVisibility(View.GONE);
            }
            ImageLoader2.loadImage(context, item.getLogo(), ivLogo);
            tvTitle.setText(item.getTitle());
            if (playingId != null && playingId.equals(item.getId())) {
                tvTitle.setTextColor(playingTextColor);
            } else {
                tvTitle.setTextColor(defaultTextColor);
            }
            // Publish time and duration must parse as decimal numbers, or bind throws
            // NumberFormatException.
            tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(item.getPublish_time())));
            tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(item.getDuration())));
            if (item.getState() == HttpHandler.State.NULL) {
                tvStatus.setText(AppUtils2.formatDuration(Integer.valueOf(item.getDuration())));
                ivDlInd.setVisibility(View.GONE);
            } else if (item.getState() == HttpHandler.State.SUCCESS) {
                tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(item.getDuration())));
                ivDlInd.setVisibility(View.VISIBLE);
            } else {
                ivDlInd.setVisibility(View.GONE);
                int progress = DownloadManager.getInstance().getProgress(item.getId());
                // Example: progress 3,000,000 of a 6,000,000 file length gives 50, which shows the
                // plain downloading text. Progress 7,000,000 gives 116, which takes the branch
                // below and shows the percent string with 0.
                int percent = (int) (100.0f * progress / item.getFileLength());
                if (percent > 100) {
                    i.c("in downloading screen: error:::::");
                    i.c("percent = " + percent + ",progress = " + progress + ", episode.getFileLength() = " + item.getFileLength());
                    tvStatus.setText(context.getString(R.string.downloading_percent, 0));
                } else {
                    tvStatus.setText(R.string.downloading);
                }

            }
        }
    }
}
