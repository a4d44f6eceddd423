/*
 * Binds five child views of a MiniPlayerView to its fields by resource id, and clears those fields
 * again on unbind. The constructor searches the source view for each id and fails if any is
 * missing or of the wrong type. unbind may run only once.
 */
package com.elrinix.app.podcast.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class MiniPlayerView_ViewBinding implements Unbinder {
  private MiniPlayerView target;

  @UiThread
  public MiniPlayerView_ViewBinding(MiniPlayerView target) {
    // The view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public MiniPlayerView_ViewBinding(MiniPlayerView target, View source) {
    this.target = target;

    target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_epi_icon, "field 'ivHeaderIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_epi_title, "field 'tvTitle'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.mini_pb_bar, "field 'pbBar'", ProgressBar.class);
    target.ibPlayPause = Utils.findRequiredViewAsType(source, R.id.ib_play_pause, "field 'ibPlayPause'", ImageButton.class);
    // This id is cast to ProgressBar, so the layout must declare that view type here.
    target.bufImageView = Utils.findRequiredViewAsType(source, R.id.buf_image_view, "field 'bufImageView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniPlayerView target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops these references once the binding is released.
    target.ivHeaderIcon = null;
    target.tvTitle = null;
    target.pbBar = null;
    target.ibPlayPause = null;
    target.bufImageView = null;
  }
}
