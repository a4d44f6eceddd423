/*
 * Connects a DownloadingAdapter.ViewHolder to the six child views of its row by resource id and
 * nulls those fields again on unbind. Dropping the holder reference in unbind makes a second call
 * throw.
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

public class DownloadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadingAdapter.ViewHolder target;

  @UiThread
  public DownloadingAdapter$ViewHolder_ViewBinding(DownloadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted name appears in that error message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
    target.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingAdapter.ViewHolder target = this.target;
    // target becomes null on the next line, so this guard is what a repeated unbind hits.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPubTime = null;
    target.tvStatus = null;
    target.ivDlBtn = null;
    target.checkBox = null;
  }
}
