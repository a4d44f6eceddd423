/*
 * Binds the seven views of one unplayed-episode row into a ViewHolder's fields and sets them to
 * null on unbind. The adapter's ViewHolder constructor triggers this through ButterKnife.bind, so
 * each inflated row runs these lookups once. A missing or wrongly typed view makes that
 * constructor throw, and the message names the field.
 */
package com.elrinix.app.podcast.ui.unplayed;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class UnplayedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Refers to the row holder, not the adapter; unbind sets it to null, so a second unbind throws.
   */
  private UnplayedAdapter.ViewHolder target;

  @UiThread
  public UnplayedAdapter$ViewHolder_ViewBinding(UnplayedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDlInd = Utils.findRequiredViewAsType(source, R.id.ivDlInd, "field 'ivDlInd'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
    target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
    target.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    // The checkbox is bound here, but its selection listener is attached afterwards by the
    // holder's own constructor.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UnplayedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDlInd = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPubTime = null;
    target.tvStatus = null;
    target.ivDlBtn = null;
    target.cb = null;
  }
}
