/*
 * Assigns TopXPlayedHolder's three text views and its CircleProgressBar from the row layout, and
 * unbind clears them again. Every lookup is required, so the holder's constructor can call
 * circleBar.setMax right after binding without a null check. unbind throws IllegalStateException
 * when called a second time.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.CircleProgressBar;

public class TopXPlayedHolder_ViewBinding implements Unbinder {
  private TopXPlayedHolder target;

  @UiThread
  public TopXPlayedHolder_ViewBinding(TopXPlayedHolder target, View source) {
    this.target = target;

    target.tvEpisodeTitle = Utils.findRequiredViewAsType(source, R.id.tvEpisodeTitle, "field 'tvEpisodeTitle'", TextView.class);
    target.tvPlayedCount = Utils.findRequiredViewAsType(source, R.id.tvPlayedCount, "field 'tvPlayedCount'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    // Requesting CircleProgressBar makes a view of any other type under this id fail here rather
    // than at the first setProgress call.
    target.circleBar = Utils.findRequiredViewAsType(source, R.id.ivCircleBar, "field 'circleBar'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopXPlayedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the holder's references to the row's views.
    target.tvEpisodeTitle = null;
    target.tvPlayedCount = null;
    target.tvPercent = null;
    target.circleBar = null;
  }
}
