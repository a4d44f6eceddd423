/*
 * Connects AudioPlayerActivity to the player layout. The constructor stores twenty-seven views
 * into activity fields, including the seek bar, time labels, episode and podcast details, media
 * route button and banner ad. It attaches sixteen click listeners that pass the tapped view to
 * handlers such as onPlayPauseClick, onSeekBack, onSeekForward, onSpeed, onSleepTimer, onLike and
 * onShare. onMoreAction and onEnterPdc are each reached from two different views. unbind, called
 * once after construction, nulls every stored activity field and removes all sixteen listeners.
 */
package com.elrinix.app.podcast.ui.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.MediaRouteButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.elrinix.app.podcast.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and the single unbind call.
     */
    private AudioPlayerActivity target;

    /**
     * One field per view that received a click listener, sixteen in all. Nine of these views are
     * also activity fields. The other seven (close-ads, return, podcast info, podcast container,
     * more menu, write comment, share) are reachable only through these fields.
     */
    private View viewEpisodeLogo;

    private View viewBack;

    private View viewForward;

    private View viewRewards;

    private View viewLike;

    private View viewWriteComment;

    private View viewMoreMenu;

    private View viewAlarm;

    private View viewSpeed;

    private View viewReturn;

    private View viewPdcInfo;

    private View viewPdcContainer;

    private View viewCloseAds;

    private View viewFollow;

    private View viewPlayPause;

    private View viewShare;

    @UiThread
    public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // layout lacks the id or holds a different view type. The layout and the activity's field
        // types must therefore stay in step.
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'svMain'", ScrollView.class);
        // The episode artwork calls the same handler as the more-menu button bound further down.
        // onMoreAction receives the tapped view, so it can tell the two apart by id.
        view = Utils.findRequiredView(source, R.id.iv_episode_logo, "field 'episodeLogo' and method 'onMoreAction'");
        target.episodeLogo = Utils.castView(view, R.id.iv_episode_logo, "field 'episodeLogo'", ImageView.class);
        viewEpisodeLogo = view;
        // The debouncing gate is shared across all debounced listeners. A second tap that lands
        // before the main thread re-enables the gate is dropped, even if it hits a different
        // control such as play/pause right after a seek.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        // The whole reward LinearLayout is the click target, so a tap anywhere inside it reaches
        // onRewards.
        view = Utils.findRequiredView(source, R.id.ll_reward_controls, "field 'llRewards' and method 'onRewards'");
        target.llRewards = Utils.castView(view, R.id.ll_reward_controls, "field 'llRewards'", LinearLayout.class);
        viewRewards = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRewards(v);
            }
        });
        target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        // The seek bar is only stored; this binding sets no seek-change listener on it.
        target.skBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'skBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.bt_back_step, "field 'btBack' and method 'onSeekBack'");
        target.btBack = Utils.castView(view, R.id.bt_back_step, "field 'btBack'", Button.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeekBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_forward_step, "field 'btForward' and method 'onSeekForward'");
        target.btForward = Utils.castView(view, R.id.bt_forward_step, "field 'btForward'", Button.class);
        viewForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeekForward(v);
            }
        });
        // The play/pause control is checked as an ImageView, so castView throws at bind time if
        // bt_play_pause in the layout is some other view type.
        view = Utils.findRequiredView(source, R.id.bt_play_pause, "field 'btPlayPause' and method 'onPlayPauseClick'");
        target.btPlayPause = Utils.castView(view, R.id.bt_play_pause, "field 'btPlayPause'", ImageView.class);
        viewPlayPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayPauseClick(v);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onLike'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLike(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_alarm, "field 'ivAlarm' and method 'onSleepTimer'");
        target.ivAlarm = Utils.castView(view, R.id.sleep_alarm, "field 'ivAlarm'", ImageView.class);
        viewAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSleepTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_speed, "field 'btSpeed' and method 'onSpeed'");
        target.btSpeed = Utils.castView(view, R.id.bt_speed, "field 'btSpeed'", Button.class);
        viewSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpeed(v);
            }
        });
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'ivComment'", ImageView.class);
        target.bufView = Utils.findRequiredViewAsType(source, R.id.buffering_view, "field 'bufView'", ProgressBar.class);
        target.pdcTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdc_title, "field 'pdcTitle'", TextView.class);
        target.ivPdcLogo = Utils.findRequiredViewAsType(source, R.id.iv_pdc_logo, "field 'ivPdcLogo'", ImageView.class);
        target.tvPdcFollowers = Utils.findRequiredViewAsType(source, R.id.tv_pdc_followers, "field 'tvPdcFollowers'", TextView.class);
        target.tvEpiDesc = Utils.findRequiredViewAsType(source, R.id.tv_episode_description, "field 'tvEpiDesc'", TextView.class);
        target.epiTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'epiTitle'", TextView.class);
        // Here tv_follow itself is clickable. The description fragment's binding stores a view
        // with the same id but routes its follow taps through the surrounding container instead.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onFollowButtonClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowButtonClicked(v);
            }
        });
        target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tvPubTime'", TextView.class);
        // This is the support-library v7 MediaRouteButton, so a layout using a different
        // MediaRouteButton class would fail the type check.
        target.routeButton = Utils.findRequiredViewAsType(source, R.id.bt_media_router, "field 'routeButton'", MediaRouteButton.class);
        target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", RelativeLayout.class);
        // The AdView and its container are only stored. Closing the banner goes through iv_close
        // to onCloseBannerAds, and that close icon is not kept as an activity field.
        target.bannerAds = Utils.findRequiredViewAsType(source, R.id.banner_ads, "field 'bannerAds'", AdView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseBannerAds'");
        viewCloseAds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseBannerAds(v);
            }
        });
        // The return button calls the activity's general onClick and passes this view.
        view = Utils.findRequiredView(source, R.id.btn_return, "method 'onClick'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The podcast-info button and the whole podcast container both call onEnterPdc, giving two
        // tap targets for one action.
        view = Utils.findRequiredView(source, R.id.bt_pdcinfo, "method 'onEnterPdc'");
        viewPdcInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterPdc(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_pdc_container, "method 'onEnterPdc'");
        viewPdcContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterPdc(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_menu, "method 'onMoreAction'");
        viewMoreMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_write_comment_layout, "method 'onWriteComments'");
        viewWriteComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWriteComments(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share, "method 'onShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioPlayerActivity target = this.target;
        // this.target is cleared just below, before any view is touched, so a repeated unbind
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, including the ad views. Any later access
        // from the activity, such as a playback callback arriving after unbind, gets null.
        target.clRoot = null;
        target.svMain = null;
        target.episodeLogo = null;
        target.llRewards = null;
        target.tvCurTime = null;
        target.tvLeftTime = null;
        target.skBar = null;
        target.btBack = null;
        target.btForward = null;
        target.btPlayPause = null;
        target.rlToolbar = null;
        target.ivLike = null;
        target.ivAlarm = null;
        target.btSpeed = null;
        target.tvCommentCount = null;
        target.ivComment = null;
        target.bufView = null;
        target.pdcTitle = null;
        target.ivPdcLogo = null;
        target.tvPdcFollowers = null;
        target.tvEpiDesc = null;
        target.epiTitle = null;
        target.tvFollow = null;
        target.tvPubTime = null;
        target.routeButton = null;
        target.adsContainer = null;
        target.bannerAds = null;

        // The anonymous listeners hold the constructor's final target parameter, which unbind
        // cannot clear, so each listener must be detached. The two views sharing onMoreAction and
        // the two sharing onEnterPdc are each cleared separately.
        viewEpisodeLogo.setOnClickListener(null);
        viewEpisodeLogo = null;
        viewRewards.setOnClickListener(null);
        viewRewards = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewForward.setOnClickListener(null);
        viewForward = null;
        viewPlayPause.setOnClickListener(null);
        viewPlayPause = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewAlarm.setOnClickListener(null);
        viewAlarm = null;
        viewSpeed.setOnClickListener(null);
        viewSpeed = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewCloseAds.setOnClickListener(null);
        viewCloseAds = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewPdcInfo.setOnClickListener(null);
        viewPdcInfo = null;
        viewPdcContainer.setOnClickListener(null);
        viewPdcContainer = null;
        viewMoreMenu.setOnClickListener(null);
        viewMoreMenu = null;
        viewWriteComment.setOnClickListener(null);
        viewWriteComment = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
