/*
 * Connects a DownloadedAdapter.ViewHolder to the child views of its row and later lets go of them.
 * The constructor looks up each view by resource id inside the source view and stores it in the
 * matching holder field. unbind nulls those fields and drops the holder reference, so each binding
 * can be cleared once.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DownloadedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadedAdapter.ViewHolder target;

  @UiThread
  public DownloadedAdapter$ViewHolder_ViewBinding(DownloadedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the inflated layout or the view has
    // another type. The quoted field name is used in that error message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
    target.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    target.tvPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played_completion, "field 'tvPlayed'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind on the same binding throws here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPubTime = null;
    target.tvStatus = null;
    target.ivDlBtn = null;
    target.tvPlayed = null;
    target.checkBox = null;
  }
}
