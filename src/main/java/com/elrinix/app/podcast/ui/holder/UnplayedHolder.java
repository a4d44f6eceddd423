/*
 * Shows one episode row in a RecyclerView list with the same badges, title, date, comment count
 * and played marker as EpisodeHolder. Here the download indicator is always visible, and a plain
 * "Downloading N%" text appears during downloads. Tapping the row asks EpisodePlayer to play the
 * bound episode with a different fixed string argument than EpisodeHolder uses. The download
 * button posts an EpisodeDownloadEvent on the default EventBus. setNew must come before bind,
 * since bind reads isNew for the new badge.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloadManager;
import com.elrinix.app.podcast.event.EpisodeDownloadEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.EpisodePlayer;
import unnamed.AppUtils2;

import org.greenrobot.eventbus.EventBus;

public class UnplayedHolder extends RecyclerView.ViewHolder {
    public View rootView;
    @BindView(R.id.iv_new)
    public ImageView ivNew;
    @BindView(R.id.ivPremium)
    public ImageView ivPremium;
    @BindView(R.id.tv_episode_title)
    public TextView tvTitle;
    @BindView(R.id.tv_loading_status)
    public TextView tvStatus;
    @BindView(R.id.tv_episode_publishdate)
    public TextView tvPubTime;

    @BindView(R.id.iv_download_btn)
    public ImageView ivDlBtn;

    @BindView(R.id.ivDlInd)
    public ImageView ivDlInd;

    @BindView(R.id.tv_played_completion)
    public TextView tvPlayedComletion;

    @BindView(R.id.iv_comments_icon)
    ImageView ivComments;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentsCount;


    public Episode episode;
    /**
     * Private here, so it changes only through setNew and takes effect at the next bind.
     */
    private boolean isNew;

    public UnplayedHolder(final View v) {
        super(v);
        this.rootView = v;
        ButterKnife.bind(this, rootView);
        // Tagging the row view with its holder lets code holding only the view reach this holder.
        rootView.setTag(this);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The episode is read at click time, so a recycled row plays whichever episode was
                // bound most recently.
                EpisodePlayer.playEpisode(rootView.getContext(), UnplayedHolder.this.episode.getId(), "podcastinfounplaylist");
            }
        });

        if (ivDlBtn != null)
            ivDlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("On the item, download button is clicked.");
                    // The event carries the bound episode object; what happens next is up to the
                    // EventBus subscriber.
                    EventBus.getDefault().post(new EpisodeDownloadEvent(UnplayedHolder.this.episode));
                }
            });
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void bind(Episode episode) {
        // A null episode leaves the row showing its previous content.
        if (episode != null) {
            this.episode = episode;
            ivNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
            if(episode.isPremium()){
                ivPremium.setVisibility(View.VISIBLE);
            } else{
                ivPremium.setVisibility(View.GONE);
            }
            tvTitle.setText(episode.getTitle());

            tvPubTime.setText(AppUtils2.formatDateYear(Long.valueOf(episode.getPublish_time())));

            if (episode.getComments_count() > 0) {
                ivComments.setVisibility(View.VISIBLE);
                tvCommentsCount.setVisibility(View.VISIBLE);
                tvCommentsCount.setText(Integer.toString(episode.getComments_count()));
            } else {
                ivComments.setVisibility(View.GONE);
                tvCommentsCount.setVisibility(View.GONE);
            }

            if (EpisodePlayer.isPlayCompleted(episode)) {
                tvPlayedComletion.setVisibility(View.VISIBLE);
            } else {
                tvPlayedComletion.setVisibility(View.GONE);
            }

            // Unlike EpisodeHolder, the indicator is shown in every download state, not only after
            // a completed download.
            ivDlInd.setVisibility(View.VISIBLE);//set status blue ring in the right

            // Episodes not yet downloaded and completed downloads both show the formatted
            // duration.
            if (episode.getState() == HttpHandler.State.NULL) {//not downloaded yet
                tvStatus.setText(AppUtils2.formatDuration(Integer.valueOf(episode.getDuration())));
            } else if (episode.getState() == HttpHandler.State.SUCCESS) {//if the download is completed
                tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
            } else {
                // Progress 300 with a file length of 1200 gives 300*100.0/1200 = 25.0, shown as
                // "Downloading 25%".
                int progress = DownloadManager.getInstance().getProgress(episode.getId());
                int percent = (int) (progress * 100.0f / episode.getFileLength());
                // Results over 100, including the Integer.MAX_VALUE that a zero file length
                // produces through a float Infinity, are logged with their inputs and displayed as
                // 0%.
                if (percent>100) {
                    LogUtils.e("in downloading screen: error:::::");
                    LogUtils.e("percent = " + percent + ",progress = " + progress + ", episode.getFileLength() = " + episode.getFileLength());
                    percent = 0;
                }
                tvStatus.setText("Downloading " + percent + "%");
            }
        }
    }

}
