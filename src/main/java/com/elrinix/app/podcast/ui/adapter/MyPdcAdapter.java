/*
 * Lists episodes followed by one footer row that offers to load more. View types depend only on
 * position: every position before the last is an episode row (type 0), and the last is the footer
 * (type 1). Episode rows show the title, premium badge, date, comment count and either the
 * duration or the download progress. Taps on a row or on the footer go to OnEpisodeClickListener,
 * while a row's download button posts an event to EventBus. playingId and showLoadMore are shared
 * adapter state, and each setter redraws all rows.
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

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import unnamed.DownloadManager2;
import com.elrinix.app.podcast.event.DraftDownloadEvent;
import com.elrinix.app.podcast.event.EpisodeDownloadEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import unnamed.AppUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyPdcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Episode> episodes;

    private String playingId;
    private int playingColor;
    private int defaultColor;

    /**
     * Receives both episode taps and footer taps. Footer taps pass a null episode, which is how
     * the two can be told apart.
     */
    private OnEpisodeClickListener listener;
    /**
     * Starts true, so the footer offers loading more until setShowLoadMore(false) is called.
     */
    private boolean showLoadMore = true;


    public interface OnEpisodeClickListener {
        void onEpisodeClick(Episode episode, int pos);
    }

    /**
     * The context must be an Activity, because row creation casts it to register context menus.
     * The listener must be non-null, since the click handlers call it without checking.
     */
    public MyPdcAdapter(Context context, LayoutInflater inflater, List<Episode> episodes, OnEpisodeClickListener listener) {
        this.context = context;
        this.inflater = inflater;
        this.episodes = episodes;
        this.listener = listener;

        playingId = "";
        playingColor = ContextCompat.getColor(context, R.color.playing_item_color);
        defaultColor = ContextCompat.getColor(context, R.color.default_text_color);

    }

    /**
     * playingId must not be null, because onBindViewHolder calls equals on it. There is no
     * equality check, so every call redraws all rows.
     */
    public void setPlayingId(String playingId) {
        this.playingId = playingId;
        notifyDataSetChanged();
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
        notifyDataSetChanged();
    }

    public void setShowLoadMore(boolean showLoadMore){
        this.showLoadMore = showLoadMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the footer. For example, 3 episodes give 4 items, with
        // positions 0 to 2 as episodes and 3 as the footer; a null list gives only the footer.
        return episodes == null ? 1 : episodes.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // An item's id is just its position, so ids move when rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer, whatever the list holds.
        if(position == getItemCount()-1){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list even the footer is not bound, so it keeps its layout's default text.
        if(holder == null || episodes == null){
            return;
        }
        if(getItemViewType(position) == 0){
            ((ViewHolder) holder).bind(episodes.get(position));
            // Both title colors are set, because a recycled row keeps the color from its last
            // episode.
            if (episodes != null && episodes.get(position) != null && playingId.equals(episodes.get(position).getId()) ) {
                ((ViewHolder) holder).tvTitle.setTextColor(playingColor);
            }else {
                ((ViewHolder)holder).tvTitle.setTextColor(defaultColor);
            }
        }else {
             ((LoadMoreViewHolder)holder).bind(showLoadMore);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Episode rows are registered for the activity's context menu. The footer is inflated with
        // no parent, so it gets no layout params from the RecyclerView.
        if(viewType == 0){
            View view = inflater.inflate(R.layout.my_pdc_item, parent, false);
            holder = new ViewHolder(view);
            ((Activity)context).registerForContextMenu(view);
        }else if(viewType == 1){
            View view = View.inflate(parent.getContext(), R.layout.podcastinfo_episode_loadmore, null);
            holder = new LoadMoreViewHolder(view);
        }
        // getItemViewType only yields 0 or 1, so one of the two branches above always runs.
        return holder;
    }

    /**
     * A non-static inner class, so the footer can reach the adapter's listener.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        /**
         * A copy of the adapter flag from the last bind. The click handler reads it, so the footer
         * ignores taps while it shows "no more".
         */
        boolean showLoadMore;

        public LoadMoreViewHolder(View view){
            super(view);
            textView = (TextView)view.findViewById(R.id.tv_load_more);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The footer's position equals episodes.size(), and it is passed together with
                   // a null episode.
                   if(showLoadMore && getAdapterPosition() != RecyclerView.NO_POSITION) listener.onEpisodeClick(null, getAdapterPosition());
                }
            });
        }
        public void bind(boolean showLoadMore){
            this.showLoadMore = showLoadMore;
            if(showLoadMore){
                textView.setText(R.string.load_more);
            }else{
                textView.setText(R.string.no_more);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_episode_title)
        public TextView tvTitle;
        @BindView(R.id.tv_loading_status)
        public TextView tvStatus;
        @BindView(R.id.tv_episode_publishdate)
        public TextView tvPubTime;
        @BindView(R.id.iv_download_btn)
        public ImageView ivDlBtn;
        @BindView(R.id.tvDraftTip)
        public TextView tvDraftTip;
        @BindView(R.id.ivDlInd)
        public ImageView ivDlInd;
        @BindView(R.id.iv_comments_icon)
        public ImageView ivComments;
        @BindView(R.id.tv_comment_count)
        public TextView tvCommentsCount;
        @BindView(R.id.ivPremium)
        public ImageView ivPremium;

        private Episode episode;
        /**
         * Holds the same view that RecyclerView.ViewHolder already keeps under that name.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
            this.itemView.setTag(this);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // episode stays null until bind receives a non-null episode, so taps before
                    // that do nothing.
                    if (episode != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onEpisodeClick(episode, getAdapterPosition());
                    }
                }
            });
            this.itemView.setTag(this);

            if (ivDlBtn != null) {
                ivDlBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogUtils.e("On the item, download button is clicked.");
                        // The draft check comes first because an EpisodeDraft is also an Episode.
                        // Drafts post a DraftDownloadEvent, and all other episodes post an
                        // EpisodeDownloadEvent.
                        if(episode instanceof EpisodeDraft){
                            EventBus.getDefault().post(new DraftDownloadEvent((EpisodeDraft)episode));
                        }else{
                            EventBus.getDefault().post(new EpisodeDownloadEvent(episode));
                        }

                    }
                });
            }
        }

        public void bind(Episode episode) {
            int percent = 0;
            // A null episode returns early, so the row keeps showing whatever it showed before.
            if (episode == null) {
                return;
            }
            this.episode = episode;
            if(episode.isPremium()){
                ivPremium.setVisibility(View.VISIBLE);
            }else{
                ivPremium.setVisibility(View.GONE);
            }
            tvTitle.setText(episode.getTitle());

            // The button, its image and the draft tip are reset on every bind, because recycled
            // rows may carry older state.
            ivDlBtn.setVisibility(View.VISIBLE);
            ivDlBtn.setImageResource(R.drawable.episode_info_btn_bg);
            tvDraftTip.setVisibility(View.GONE);
            // The publish time is parsed with Long.valueOf, so it must be numeric text.
            tvPubTime.setText(AppUtils2.formatDateYear(Long.valueOf(episode.getPublishTime())));
            // A count of zero or below hides both the comment icon and the count.
            if (episode.getCommentsCount() > 0) {
                ivComments.setVisibility(View.VISIBLE);
                tvCommentsCount.setVisibility(View.VISIBLE);
                tvCommentsCount.setText(Integer.toString(episode.getCommentsCount()));
            } else {
                ivComments.setVisibility(View.GONE);
                tvCommentsCount.setVisibility(View.GONE);
            }

            // State NULL shows the duration with no indicator, and SUCCESS shows the duration plus
            // the downloaded indicator. Every other state shows the download percentage instead.
            if (episode.getState() == HttpHandler.State.NULL) {
                tvStatus.setText(AppUtils2.formatDuration(Integer.valueOf(episode.getDuration())));
                ivDlInd.setVisibility(View.GONE);
            } else if (episode.getState() == HttpHandler.State.SUCCESS) {
                tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
                ivDlInd.setVisibility(View.VISIBLE);
            } else {
                ivDlInd.setVisibility(View.GONE);
                int progress = DownloadManager2.getDownloadProgress(episode.getId());
                // Float math keeps the fraction before scaling. For example, 2,500,000 of
                // 10,000,000 gives 25. A zero file length with progress above zero gives Infinity,
                // which casts to Integer.MAX_VALUE and is then reset below.
                percent = (int) (100.0F * progress / episode.getFileLength());
                // Any result above 100, such as progress larger than the stored length, is logged
                // and shown as 0%.
                if (percent > 100) {
                    LogUtils.e("in downloading screen: error:::::");
                    LogUtils.e("percent = " + percent + ",progress = " + progress + ", episode.getFileLength() = " + episode.getFileLength());
                    percent = 0;
                }
                tvStatus.setText("Downloading " + percent + "%");
            }
        }

    }
}
