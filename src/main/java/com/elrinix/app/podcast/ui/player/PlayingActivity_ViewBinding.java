/*
 * Connects a PlayingActivity to its player layout. Each lookup stores a view in an activity field,
 * and clickable controls also get a listener that forwards the click to an activity method. Every
 * lookup is required, so the layout must hold every id used here with a matching type, or
 * construction throws. Click-only controls such as close, return, more-menu and share get no
 * activity field and are kept only in this object's fields. Both the podcast-info button and the
 * podcast container call onEnterPdc.
 */
package com.elrinix.app.podcast.ui.player;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.elrinix.app.podcast.R;

public class PlayingActivity_ViewBinding implements Unbinder {
  /**
   * This runs on the UI thread once the layout with these ids exists. Fields are set in order, so
   * a throw partway leaves the earlier ones already assigned.
   */
  @UiThread
  public PlayingActivity_ViewBinding(final PlayingActivity target, View source) {
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'svMain'", ScrollView.class);
    target.episodeLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'episodeLogo'", ImageView.class);
    // One variable is reused for each clickable control: the view is found untyped, cast for the
    // field, then given its listener.
    View view;
    // The description names both the field and the method, so the error for a missing id says what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.ll_reward_controls, "field 'llRewards' and method 'onRewards'");
    target.llRewards = Utils.castView(view, R.id.ll_reward_controls, "field 'llRewards'", LinearLayout.class);
    rewardsView = view;
    // A second click that arrives before the main thread re-enables clicks after the first is
    // dropped. That flag is shared by every debounced view, so one click briefly blocks the others
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewards(p0);
      }
    });
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    // The progress control is bound as a SeekBar, so the view with pb_progress in the layout must
    // be one.
    target.skBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'skBar'", SeekBar.class);
    target.rlEpisodeLogoContainer = Utils.findRequiredViewAsType(source, R.id.rl_episode_logo_container, "field 'rlEpisodeLogoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_back_step, "field 'btBack' and method 'onSeekBack'");
    target.btBack = Utils.castView(view, R.id.bt_back_step, "field 'btBack'", Button.class);
    backStepView = view;
    // The same pattern repeats for each control below: cast the field, store the raw view, attach
    // a debounced listener that calls the named activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeekBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forward_step, "field 'btForward' and method 'onSeekForward'");
    target.btForward = Utils.castView(view, R.id.bt_forward_step, "field 'btForward'", Button.class);
    forwardStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeekForward(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_play_pause, "field 'btPlayPause' and method 'onPlayPauseClick'");
    // Unlike the two step buttons, this control is cast to ImageView; if the layout view is
    // another type, castView throws.
    target.btPlayPause = Utils.castView(view, R.id.bt_play_pause, "field 'btPlayPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onLike'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike(p0);
      }
    });
    // The field and method names here differ from the id, so search by sleep_alarm when tracing
    // the sleep timer control.
    view = Utils.findRequiredView(source, R.id.sleep_alarm, "field 'ivAlarm' and method 'onSleepTimer'");
    target.ivAlarm = Utils.castView(view, R.id.sleep_alarm, "field 'ivAlarm'", ImageView.class);
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSleepTimer(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'ivComment'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.bufView = Utils.findRequiredViewAsType(source, R.id.buffering_view, "field 'bufView'", ProgressBar.class);
    target.pdcTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdc_title, "field 'pdcTitle'", TextView.class);
    target.ivPdcLogo = Utils.findRequiredViewAsType(source, R.id.iv_pdc_logo, "field 'ivPdcLogo'", ImageView.class);
    target.tvPdcFollowers = Utils.findRequiredViewAsType(source, R.id.tv_pdc_followers, "field 'tvPdcFollowers'", TextView.class);
    target.wvEpisodeDesc = Utils.findRequiredViewAsType(source, R.id.wv_episode_desc, "field 'wvEpisodeDesc'", WebView.class);
    target.epiTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'epiTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onFollowButtonClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowButtonClicked(p0);
      }
    });
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tvPubTime'", TextView.class);
    target.mllRelatviePdcContainer = Utils.findRequiredViewAsType(source, R.id.ll_relative_pdc_list, "field 'mllRelatviePdcContainer'", LinearLayout.class);
    // A constraint-layout Group sets the visibility of the views it references, and here it is
    // bound as a field like any other view.
    target.mGroupPdcContainer = Utils.findRequiredViewAsType(source, R.id.group_pdc_container, "field 'mGroupPdcContainer'", Group.class);
    target.routeButton = Utils.findRequiredViewAsType(source, R.id.bt_media_router, "field 'routeButton'", MediaRouteButton.class);
    target.mGroupBannerAds = Utils.findRequiredViewAsType(source, R.id.group_banner_ads, "field 'mGroupBannerAds'", Group.class);
    // The banner AdView and its container are required lookups, so these views must stay in the
    // layout even when ads are not shown.
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.banner_ads, "field 'bannerAds'", AdView.class);
    target.btmBannerContainer = Utils.findRequiredViewAsType(source, R.id.bottom_banner_ads_container, "field 'btmBannerContainer'", FrameLayout.class);
    // Method-only bindings start here: the description names no field, and the view is never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseBannerAds'");
    closeBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBannerAds(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pdcinfo, "method 'onEnterPdc'");
    pdcInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterPdc(p0);
      }
    });
    // This is the second view bound to onEnterPdc. The method receives whichever view was tapped,
    // so it can tell the two apart if needed.
    view = Utils.findRequiredView(source, R.id.cl_pdc_container, "method 'onEnterPdc'");
    pdcContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterPdc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_menu, "method 'onMoreAction'");
    moreMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_write_comment_layout, "method 'onWriteComments'");
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteComments(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_speed, "method 'onSpeed'");
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  /**
   * Each of these fields holds one clickable view set in the constructor, one per listener
   * attached there.
   */
  private View rewardsView;

  private View backStepView;

  private View forwardStepView;

  private View playPauseView;

  private View likeView;

  private View alarmView;

  private View followView;

  private View closeBannerView;

  private View returnView;

  private View pdcInfoView;

  private View pdcContainerView;

  private View moreMenuView;

  private View writeCommentView;

  private View speedView;

  private View shareView;

  /**
   * The target's fields and the attached click listeners are left as they are.
   */
  @Override
  public void unbind() {
  }
}
