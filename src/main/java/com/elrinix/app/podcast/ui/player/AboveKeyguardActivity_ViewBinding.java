/*
 * Binds AboveKeyguardActivity's views: the constructor looks up each required view in the source
 * view and assigns it to the target's field, and for the play/pause, forward-step and back-step
 * buttons also installs a click listener forwarding to the matching handler. Those three views are
 * kept in fields so unbind can detach their listeners. unbind clears every field, removes the
 * listeners and drops the target; a second call throws.
 */
package com.elrinix.app.podcast.ui.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import com.romainpiel.shimmer.ShimmerTextView;

public class AboveKeyguardActivity_ViewBinding<T extends AboveKeyguardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; forwardStepView and backStepView
   * serve the same purpose.
   */
  private View playPauseView;

  private View forwardStepView;

  private View backStepView;

  @UiThread
  public AboveKeyguardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_epi_title, "field 'tvTitle'", TextView.class);
    target.skBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'skBar'", SeekBar.class);
    // One lookup serves both the field and the click handler; the description names both, so an
    // error for a missing or wrong-type view mentions them.
    view = Utils.findRequiredView(source, R.id.bt_play_pause, "field 'ivPlayPause' and method 'onPlayPauseClick'");
    target.ivPlayPause = Utils.castView(view, R.id.bt_play_pause, "field 'ivPlayPause'", ImageView.class);
    playPauseView = view;
    // The debouncing listener lets rapid repeat taps reach onPlayPauseClick once, and calls it on
    // the target captured here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayPauseClick(v);
      }
    });
    // Same pattern as play/pause: one lookup, a typed field, and a click forwarded to
    // onSeekForward.
    view = Utils.findRequiredView(source, R.id.bt_forward_step, "field 'btStepForward' and method 'onSeekForward'");
    target.btStepForward = Utils.castView(view, R.id.bt_forward_step, "field 'btStepForward'", Button.class);
    forwardStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeekForward(v);
      }
    });
    // Same pattern again for the back-step button, forwarded to onSeekBack.
    view = Utils.findRequiredView(source, R.id.bt_back_step, "field 'btStepBack' and method 'onSeekBack'");
    target.btStepBack = Utils.castView(view, R.id.bt_back_step, "field 'btStepBack'", Button.class);
    backStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeekBack(v);
      }
    });
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rootDraggableView = Utils.findRequiredViewAsType(source, R.id.rootDraggableView, "field 'rootDraggableView'", DraggableLayout.class);
    target.tvSlideToUnlock = Utils.findRequiredViewAsType(source, R.id.tvSlideToUnlock, "field 'tvSlideToUnlock'", ShimmerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.skBar = null;
    target.ivPlayPause = null;
    target.btStepForward = null;
    target.btStepBack = null;
    target.tvCurTime = null;
    target.tvLeftTime = null;
    target.tvTime = null;
    target.tvDate = null;
    target.rootDraggableView = null;
    target.tvSlideToUnlock = null;

    // The anonymous listeners hold the target, so removing them keeps the views from referencing
    // the activity after unbinding.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    forwardStepView.setOnClickListener(null);
    forwardStepView = null;
    backStepView.setOnClickListener(null);
    backStepView = null;

    this.target = null;
  }
}
