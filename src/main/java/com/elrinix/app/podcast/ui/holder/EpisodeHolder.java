/*
 * Shows one episode row in a RecyclerView list: new and premium badges, title, publish date,
 * comment count, a played-completion marker, and either the duration or the download progress.
 * Tapping the row asks EpisodePlayer to play the bound episode. Tapping the download button posts
 * an EpisodeDownloadEvent on the default EventBus for whichever subscriber handles it. setNew must
 * be called before bind, because bind reads isNew to choose the badge visibility, and both click
 * handlers use whichever episode was bound last.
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

/**
 * 所有episode的holder
 */
public class EpisodeHolder extends RecyclerView.ViewHolder {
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
     * Set through setNew and read only by bind, so a change shows up at the next bind.
     */
    public boolean isNew;

    public EpisodeHolder(final View v) {
        super(v);
        this.rootView = v;
        ButterKnife.bind(this, rootView);
        // Storing the holder as the view's tag lets code that has only the row view get back to
        // this holder.
        rootView.setTag(this);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The episode field is read at click time, so after the row is recycled this plays
                // whichever episode was bound most recently.
                EpisodePlayer.playEpisode(rootView.getContext(), EpisodeHolder.this.episode.getId(), "podcastinfoallepisode");
            }
        });

        if (ivDlBtn != null)
            ivDlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("On the item, download button is clicked.");
                    EventBus.getDefault().post(new EpisodeDownloadEvent(EpisodeHolder.this.episode));
                }
            });
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void bind(Episode episode) {
        // A null episode leaves every view and the episode field as the previous bind left them.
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
            // Both the icon and the count are hidden unless the count is positive, so zero is
            // never shown as text.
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
            // States NULL and SUCCESS both show the formatted duration and differ only in ivDlInd,
            // which is visible just for SUCCESS; every other state shows download progress
            // instead.
            if (episode.getState() == HttpHandler.State.NULL) {
                tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
                ivDlInd.setVisibility(View.GONE);
            } else if (episode.getState() == HttpHandler.State.SUCCESS) {
                tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
                ivDlInd.setVisibility(View.VISIBLE);
            } else {
                ivDlInd.setVisibility(View.GONE);
                // Progress from DownloadManager for this episode id is scaled against the file
                // length, e.g. progress 250 with length 1000 gives 250*100.0/1000 = 25.0,
                // truncated to 25 and shown through the downloading_percent string.
                int progress = DownloadManager.getInstance().getProgress(episode.getId());
                int percent = (int) (progress * 100.0f / episode.getFileLength());
                // A zero file length makes the float division give Infinity, which casts to
                // Integer.MAX_VALUE and lands here, so the plain downloading text appears instead
                // of a percentage.
                if (percent < 0 || percent > 100) {
                    tvStatus.setText(R.string.downloading);
                } else {
                    tvStatus.setText(rootView.getContext().getString(R.string.downloading_percent, percent));
                }

            }
        }
    }

}
