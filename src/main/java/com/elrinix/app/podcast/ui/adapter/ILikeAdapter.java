/*
 * Feeds a RecyclerView with Episode rows for either an ILikeActivity or a PlayHistoryActivity,
 * depending on the Context it is built with. onCreateViewHolder inflates a row and registers it
 * for the activity's context menu. onBindViewHolder hands the episode at that position to the
 * holder, which fills in the logo, title, publish date and duration. The adapter-wide playingId
 * decides which title is drawn in the playing color, and changing it or the list redraws every
 * row.
 */
package com.elrinix.app.podcast.ui.adapter;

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

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.PlayHistoryActivity;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class ILikeAdapter extends RecyclerView.Adapter {

    private Context context;

    private ILikeActivity likeActivity;
    private PlayHistoryActivity historyActivity;

    private List<Episode> episodes;

    private String playingId;

    private int playingColor;
    private int defaultColor;


    /**
     * The context must be an Activity, since createHolder casts it to register context menus. If
     * it is neither activity type, both activity fields stay null and row taps do nothing.
     */
    public ILikeAdapter(Context context) {
        this.context = context;
        if (context instanceof ILikeActivity) {
            likeActivity = (ILikeActivity) context;
        } else if (context instanceof PlayHistoryActivity) {
            historyActivity = (PlayHistoryActivity) context;
        }
        // Starting with an empty list makes getItemCount return 0, rather than failing, before any
        // data arrives.
        setEpisodes(new ArrayList<Episode>());
        // init playingId
        playingId = "";
        //init playing color
        playingColor = ContextCompat.getColor(context, R.color.playing_item_color);
        defaultColor = ContextCompat.getColor(context, R.color.default_text_color);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.downloading_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ((Activity)context).registerForContextMenu(view);
        return viewHolder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.episode = episodes.get(position);
        holder.bind();
    }

    public void setPlayingId(String playingId){
        // This comparison handles null. Only a real change triggers the full redraw, so setting
        // "42" twice redraws once.
        if(this.playingId == null ? playingId != null : !this.playingId.equals(playingId)){
            this.playingId = playingId;
            this.notifyDataSetChanged();
        }
    }

    public void setEpisodes(List<Episode> episodes) {

        // A null list is replaced by an empty one, so getItemCount never dereferences null.
        if (episodes == null) {
            this.episodes = new ArrayList<>();
            this.notifyDataSetChanged();
        } else {
            this.episodes = episodes;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * A non-static inner class, so bind and the click listener can read the adapter's context,
     * colors, playingId and activity fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

        public Episode episode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Storing the holder as the tag lets code that only receives the row View get the
            // holder and its episode back through getTag.
            itemView.setTag(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The episode is read at tap time, so a tap plays whatever episode the holder
                    // was last bound to. The like activity is checked before the history activity.
                    if (likeActivity != null) {
                        likeActivity.playEpisode(episode.getId(), episode.getPodcast_id(), episode.getPodcast_id_tag());
                    }else if(historyActivity != null){
                        historyActivity.playEpisode(episode.getId(), episode.getPodcast_id(), episode.getPodcast_id_tag());
                    }
                }
            });
        }

        public void bind() {
            ImageLoader2.loadImage(context, episode.getLogo(), ivLogo);
            tvTitle.setText(episode.getTitle());
            // Both branches set a color because a recycled row still carries the color from its
            // previous episode.
            if(playingId!=null && playingId.equals(episode.getId())){
                tvTitle.setTextColor(playingColor);
            }else {
                tvTitle.setTextColor(defaultColor);
            }
            // Publish time and duration arrive as strings and are parsed to long. Non-numeric text
            // throws NumberFormatException.
            tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(episode.getPublish_time())));
            tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
            // INVISIBLE hides the shared layout's download button but keeps its space in the row.
            ivDlBtn.setVisibility(View.INVISIBLE);
        }
    }
}
